/*
 * Stand-in for Blurry 3's blur options (BlurFactor) under the name the decompiled slider gives
 * them: blur radius, down-scaling factor and the colour laid over the blurred image.
 */
package blurconfig;

public class ShadowOptions {
    public int radius = 25;
    public int downScale = 1;
    public int dimColor;
}
