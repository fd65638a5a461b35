// Stand-in for Minecraft's GameRenderer: renderLevel keeps what the frame showed.
package net.minecraft.client.renderer;

import net.minecraft.client.DeltaTracker;

public class GameRenderer {
    public boolean renderHand, renderBlockOutline;
    public boolean[] lastFrame;

    public void setRenderHand(boolean renderHand) {
        this.renderHand = renderHand;
    }

    public void setRenderBlockOutline(boolean renderBlockOutline) {
        this.renderBlockOutline = renderBlockOutline;
    }

    /**
     * Draws nothing and only records the hand and outline flags in effect.
     */
    public void renderLevel(DeltaTracker deltaTracker) {
        lastFrame = new boolean[] {renderHand, renderBlockOutline};
    }
}
