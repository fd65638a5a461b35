// Stand-in for Minecraft's RenderTarget, holding its frame.
package com.mojang.blaze3d.pipeline;

import java.awt.image.BufferedImage;

public record RenderTarget(BufferedImage frame) {
}
