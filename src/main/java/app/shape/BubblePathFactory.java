/*
 * Builds chat-bubble outlines as Paths, with a rounded body and an optional curved tail at a
 * bottom corner. In a sent bubble the body spans x from 0 to width - pointSize and the tail tip is
 * at (width, height). In a received bubble the body spans pointSize to width and the tip is at (0,
 * height). Each tail is three chained arcs whose end points meet, so arcTo adds no visible joins.
 */
package app.shape;

import android.graphics.Path;
import android.graphics.RectF;

public class BubblePathFactory {


  /**
   * Mirror of createReceivedPath with the tail tip at x = width; the body's right edge is width -
   * pointSize.
   */
  public static Path createSentPath(
      int width, int height, float bubbleCornerRadius, float pointSize, boolean hideArrow) {
    Path path = new Path();
    // With the arrow hidden, only the rounded body is drawn, and the pointSize strip on the right
    // stays empty.
    if (hideArrow) {
      path.addRoundRect(
          new RectF(0, 0, width - pointSize, height),
          bubbleCornerRadius,
          bubbleCornerRadius,
          Path.Direction.CW);
      return path;
    }
    path.rewind();
    float cornerDiameter = bubbleCornerRadius * 2;
    RectF topLeftArc = new RectF(0, 0, cornerDiameter, cornerDiameter);
    RectF bottomLeftArc = new RectF(0, height - cornerDiameter, cornerDiameter, height);
    RectF topRightArc = new RectF(width - cornerDiameter - pointSize, 0, width - pointSize, cornerDiameter);

    // The tail is taller than it is wide. For example, pointSize 6 gives arrowHeight 8.
    float arrowHeight = (4.0f * pointSize) / 3.0f;

    RectF tailStartArc = new RectF(width - 6 * pointSize, height - arrowHeight, width - 2 * pointSize, height);
    RectF tailTipArc = new RectF(width - 2 * pointSize, height - arrowHeight, width + 2 * pointSize, height);
    RectF tailReturnArc = new RectF(width - 1 * pointSize, height - (2 * pointSize), width + 1 * pointSize, height);

    // The outline starts at (width - pointSize, r) at the top-right corner and runs
    // counter-clockwise round the body.
    path.arcTo(topRightArc, 0, -90, false);
    path.lineTo(bubbleCornerRadius, 0);
    path.arcTo(topLeftArc, 270, -90, false);
    path.lineTo(0, height - bubbleCornerRadius);
    path.arcTo(bottomLeftArc, 180, -90, false);
    // The bottom edge stops at (width - 4·pointSize, height), which is angle 90 on tailStartArc,
    // so the tail begins without a step.
    path.lineTo(width - (4.0f * pointSize), height);
    // This curves up to (width - 2·pointSize, height - arrowHeight/2). tailTipArc then sweeps down
    // to the tip at (width, height).
    path.arcTo(tailStartArc, 90, -90, false);
    path.arcTo(tailTipArc, 180, -90, false);
    // The last arc rises from the tip to (width - pointSize, height - pointSize). The line then
    // goes up the body's right edge to the start point, which close joins.
    path.arcTo(tailReturnArc, 90, 90, false);
    path.lineTo(width - pointSize, bubbleCornerRadius);
    path.close();

    return path;
  }

  public static Path createReceivedPath(
      int width, int height, float bubbleCornerRadius, float pointSize, boolean hideArrow) {
    Path path = new Path();
    path.rewind();
    RectF topRightArc =
        new RectF(
            width - 2 * bubbleCornerRadius,
            0,
            width,
            2 * bubbleCornerRadius);
    RectF bottomRightArc =
        new RectF(
            width - 2 * bubbleCornerRadius,
            height - 2 * bubbleCornerRadius,
            width,
            height);
    RectF topLeftArc =
        new RectF(
            pointSize,
            0,
            pointSize + 2 * bubbleCornerRadius,
            2 * bubbleCornerRadius
        );

    // The outline starts at (pointSize, r) on the body's left edge and runs clockwise.
    path.arcTo(topLeftArc, 180, 90, false);
    path.lineTo(width - bubbleCornerRadius, 0);
    path.arcTo(topRightArc, 270, 90, false);
    path.lineTo(width, height - bubbleCornerRadius);
    path.arcTo(bottomRightArc, 0, 90, false);

    if (!hideArrow) {
      float arrowHeight = (4.0f * pointSize) / 3.0f;
      float arrowApexHeight = height;
      RectF tailStartArc = new RectF(
              2 * pointSize,
              height - arrowHeight,
              6 * pointSize,
              height);
      RectF tailTipArc = new RectF(-2 * pointSize, height - arrowHeight, pointSize * 2, height);
      RectF tailReturnArc = new RectF(-1 * pointSize, height - (2 * pointSize), pointSize, height);
      // The line goes to (4·pointSize, height). The three arcs then reach (2·pointSize, height -
      // arrowHeight/2), then the tip at (0, height), then (pointSize, height - pointSize).
      path.lineTo(4.0f * pointSize, arrowApexHeight);
      path.arcTo(tailStartArc, 90, 90, false);
      path.arcTo(tailTipArc, 0, 90, false);
      path.arcTo(tailReturnArc, 90, -90, false);
      path.lineTo(pointSize, bubbleCornerRadius);
    } else {
      RectF bottomLeftArc = new RectF(pointSize, height - (2 * bubbleCornerRadius), 2 * bubbleCornerRadius + pointSize, height);
      // arcTo without forceMoveTo draws a line on to the arc's start at (pointSize + r, height),
      // then rounds the bottom-left corner up to (pointSize, height - r).
      path.lineTo(2 * bubbleCornerRadius + pointSize, height);
      path.arcTo(bottomLeftArc, 90, 90);
    }
    path.close();
    return path;
  }
}
