/*
 * Strokes the paths of neighbouring path contents with a paint driven by animations. The
 * constructor turns each animatable value into an animation, adds it to the layer and listens to
 * it, so each of these changes invalidates the drawable. setContents sorts the following path
 * contents into groups, each tied to a trim path or to none. draw copies the current values into
 * the paint and strokes each group, cutting paths by length when a trim applies. getBounds unions
 * the grouped paths and pads them by half the stroke width plus one pixel, and addValueCallback
 * lets callers override opacity, width, color filter and blur.
 */
package app.animation.stroke;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import app.animation.AnimationDrawable;
import app.animation.PropertyKeys;

import app.animation.animatable.AnimatableFloatValue;
import app.animation.animatable.AnimatableIntegerValue;

import app.animation.keyframe.CallbackAnimation;
import app.animation.keyframe.FloatAnimation;
import app.animation.keyframe.IntAnimation;
import app.animation.keyframe.ValueAnimation;

import app.animation.keypath.KeyPath;

import app.animation.shape.TrimPathShape;

import app.animation.utils.DrawUtils;
import app.animation.utils.PaintAlphaCallback;
import app.animation.utils.Utils;

import app.animation.value.ValueCallback;

import ui.paint.AlphaXferPaint;
import ui.progress.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public abstract class StrokeContent implements ValueAnimation.Listener, DrawingContent, KeyPathElement {
   public final AnimationDrawable lottieDrawable;
   public final BaseLayer layer;
   public final AlphaXferPaint paint;
   /**
    * Shared scratch path: draw rebuilds it for each group and getBounds rebuilds it from all
    * groups, so its contents never outlive one call.
    */
   public final Path path;
   public final RectF bounds;
   public final IntAnimation colorAnimation;
   public final FloatAnimation widthAnimation;
   @Nullable
   public final FloatAnimation dashOffsetAnimation;
   /**
    * One animation per dash pattern entry, in pattern order; the same indices are written into
    * dashPatternValues on each draw.
    */
   public final ArrayList dashAnimations;
   public final float[] dashPatternValues;
   /**
    * Filled by setContents and read by draw and getBounds; until setContents runs it stays empty
    * and nothing is stroked.
    */
   public final ArrayList pathGroups;
   public final PathMeasure pathMeasure;
   /**
    * Scratch copy of one content path, trimmed and drawn in place of the content's own path.
    */
   public final Path tempPath;
   @Nullable
   public CallbackAnimation colorFilterAnimation;
   /**
    * Blur radius applied on the previous draw; a new mask filter is set only when the value
    * differs from it.
    */
   public float lastBlurRadius;
   @Nullable
   public ValueAnimation<Float, Float> blurAnimation;

   public StrokeContent(AnimationDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit, AnimatableIntegerValue opacity, AnimatableFloatValue width, ArrayList dashPattern, @Nullable AnimatableFloatValue offset) {
      this.pathMeasure = new PathMeasure();
      this.path = new Path();
      this.tempPath = new Path();
      this.bounds = new RectF();
      this.pathGroups = new ArrayList<>();
      this.paint = new AlphaXferPaint(1);
      this.lastBlurRadius = 0.0F;
      this.lottieDrawable = lottieDrawable;
      this.layer = layer;
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeCap(cap);
      this.paint.setStrokeJoin(join);
      this.paint.setStrokeMiter(miterLimit);
      // The animation built from the opacity value is kept as colorAnimation and read in draw as a
      // 0 to 100 percentage.
      this.colorAnimation = (IntAnimation) opacity.createAnimation();
      this.widthAnimation = width.createAnimation();
      if (offset == null) {
         this.dashOffsetAnimation = null;
      } else {
         this.dashOffsetAnimation = offset.createAnimation();
      }

      this.dashAnimations = new ArrayList<>(dashPattern.size());
      // Sized to the pattern so draw can fill it index by index without reallocating.
      this.dashPatternValues = new float[dashPattern.size()];

      for (int i = 0; i < dashPattern.size(); ++i) {
         this.dashAnimations.add(((AnimatableFloatValue) dashPattern.get(i)).createAnimation());
      }

      layer.addAnimation(this.colorAnimation);
      layer.addAnimation(this.widthAnimation);

      for (int i = 0; i < this.dashAnimations.size(); ++i) {
         layer.addAnimation((ValueAnimation) this.dashAnimations.get(i));
      }

      if (this.dashOffsetAnimation != null) {
         layer.addAnimation(this.dashOffsetAnimation);
      }

      this.colorAnimation.addUpdateListener(this);
      this.widthAnimation.addUpdateListener(this);

      // Every animation also reports to this content, so onValueChanged invalidates the drawable
      // on any change.
      for (int i = 0; i < dashPattern.size(); ++i) {
         ((ValueAnimation) this.dashAnimations.get(i)).addUpdateListener(this);
      }

      if (this.dashOffsetAnimation != null) {
         this.dashOffsetAnimation.addUpdateListener(this);
      }

      // Blur animates only when the layer carries a blur effect; otherwise blurAnimation stays
      // null unless addValueCallback supplies one.
      if (layer.getBlurEffect() != null) {
         this.blurAnimation = ((AnimatableFloatValue) layer.getBlurEffect().blurRadius).createAnimation();
         this.blurAnimation.addUpdateListener(this);
         layer.addAnimation(this.blurAnimation);
      }
   }

   @Override
   public final void onValueChanged() {
      this.lottieDrawable.invalidateSelf();
   }

   /**
    * Builds pathGroups from the neighbouring contents; only trim paths with the INDIVIDUALLY merge
    * mode take part, and all others that are not path contents are ignored.
    */
   @Override
   public final void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter) {
      PathGroup pathGroup = null;
      TrimPath currentTrimPath = null;

      ContentNode content;
      // Walks backward and overwrites on each match, so the kept trim path is the one with the
      // lowest index; with matches at indices 1 and 3, index 1 wins.
      for (int i = contentsBefore.size() - 1; i >= 0; --i) {
         content = contentsBefore.get(i);
         if (content instanceof TrimPath && ((TrimPath) content).mergeMode == TrimPathShape.MergeMode.INDIVIDUALLY) {
            currentTrimPath = (TrimPath) content;
         }
      }

      if (currentTrimPath != null) {
         // Only this chosen trim path, not any other before the stroke, is asked to notify this
         // content.
         currentTrimPath.addListener(this);
      }

      // Walking backward, each INDIVIDUALLY trim path closes the open group and opens its own, and
      // each path content joins the open group, opening one on currentTrimPath if none exists. For
      // contentsAfter = [P0, T1, P2] this yields groups {currentTrimPath: P2} and {T1: P0}.
      for (int i = contentsAfter.size() - 1; i >= 0; --i) {
         content = contentsAfter.get(i);
         if (content instanceof TrimPath && ((TrimPath) content).mergeMode == TrimPathShape.MergeMode.INDIVIDUALLY) {
            if (pathGroup != null) {
               this.pathGroups.add(pathGroup);
            }

            TrimPath trimPath = (TrimPath) content;
            pathGroup = new PathGroup(trimPath);
            trimPath.addListener(this);
         } else if (content instanceof PathContent) {
            if (pathGroup == null) {
               pathGroup = new PathGroup(currentTrimPath);
            }

            pathGroup.paths.add((PathContent) content);
         }
      }

      // The last open group is only added here, after the loop.
      if (pathGroup != null) {
         this.pathGroups.add(pathGroup);
      }
   }

   /**
    * Strokes every group with the current animated values, clamping the dash pattern, reusing a
    * layer-cached blur filter and trimming paths by length; it also returns early when the stroke
    * width is zero or less.
    */
   @Override
   public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, @Nullable PaintAlphaCallback ignoreFilterBounds) {
      // Two far-apart probe points; if the matrix maps them onto one line nothing is drawn
      float[] matrixPoints = Utils.POINTS_CACHE.get();
      matrixPoints[0] = 0.0F;
      matrixPoints[1] = 0.0F;
      matrixPoints[2] = 37394.73F;
      matrixPoints[3] = 39575.234F;
      parentMatrix.mapPoints(matrixPoints);
      // Both coordinates must differ, so a matrix that equalises only the x values or only the y
      // values already skips drawing.
      if (matrixPoints[0] != matrixPoints[2] && matrixPoints[1] != matrixPoints[3]) {
         float opacity = ((Integer) this.colorAnimation.getValue()).intValue() / 100.0F;
         // For opacity 50 and parentAlpha 255 this passes 127 (127.5 truncated) to
         // DrawUtils.getAlpha.
         int alpha = DrawUtils.getAlpha((int) (parentAlpha * opacity));
         AlphaXferPaint paint = this.paint;
         paint.setAlpha(alpha);
         paint.setStrokeWidth(this.widthAnimation.getFloatValue());
         // Returns before canvas.save, so no save/restore pair is left open.
         if (paint.getStrokeWidth() <= 0.0F) {
            return;
         }

         if (!this.dashAnimations.isEmpty()) {
            // Clamping keeps the pattern positive: [0, 0] becomes [1, 0.1], while [4, 2] passes
            // through unchanged.
            for (int i = 0; i < this.dashAnimations.size(); ++i) {
               float dashValue = (Float) ((ValueAnimation) this.dashAnimations.get(i)).getValue();
               this.dashPatternValues[i] = dashValue;
               // Even entries are dash lengths, odd entries are gaps
               if (i % 2 == 0) {
                  if (dashValue < 1.0F) {
                     this.dashPatternValues[i] = 1.0F;
                  }
               } else if (dashValue < 0.1F) {
                  this.dashPatternValues[i] = 0.1F;
               }
            }

            FloatAnimation offsetAnimation = this.dashOffsetAnimation;
            float dashOffset = offsetAnimation == null ? 0.0F : ((Float) offsetAnimation.getValue()).floatValue();
            // A new DashPathEffect is built on every draw from the refreshed values and the
            // current offset, which defaults to 0.
            paint.setPathEffect(new DashPathEffect(this.dashPatternValues, dashOffset));
         }

         CallbackAnimation filterAnimation = this.colorFilterAnimation;
         if (filterAnimation != null) {
            // A filter set here stays on the paint for later draws until another value replaces
            // it.
            paint.setColorFilter((ColorFilter) filterAnimation.getValue());
         }

         ValueAnimation<Float, Float> blur = this.blurAnimation;
         if (blur != null) {
            float blurValue = blur.getValue().floatValue();
            // A radius of 0 removes the mask filter; a changed nonzero radius reuses the layer's
            // cached filter when its radius matches, otherwise creates one with half the radius
            // and stores it on the layer, so a radius of 10 gives a BlurMaskFilter of 5.
            if (blurValue == 0.0F) {
               paint.setMaskFilter(null);
            } else if (blurValue != this.lastBlurRadius) {
               BaseLayer layer = this.layer;
               BlurMaskFilter blurFilter;
               if (layer.cachedBlurRadius == blurValue) {
                  blurFilter = layer.cachedBlurFilter;
               } else {
                  blurFilter = layer.cachedBlurFilter = new BlurMaskFilter(blurValue / 2.0F, BlurMaskFilter.Blur.NORMAL);
                  layer.cachedBlurRadius = blurValue;
               }

               paint.setMaskFilter(blurFilter);
            }

            // Stored even when 0, so a radius going 8, 0, 8 clears the filter and then sets it
            // again.
            this.lastBlurRadius = blurValue;
         }

         if (ignoreFilterBounds != null) {
            // Receives the opacity on a 0 to 255 scale, e.g. 127 for 50 percent, together with the
            // configured paint.
            ignoreFilterBounds.apply((int) (opacity * 255.0F), paint);
         }

         // Paths are drawn in their own coordinates under the parent matrix; restore below undoes
         // the concat once all groups are drawn.
         canvas.save();
         canvas.concat(parentMatrix);

         for (int groupIndex = 0; groupIndex < this.pathGroups.size(); ++groupIndex) {
            PathGroup pathGroup = (PathGroup) this.pathGroups.get(groupIndex);
            Path groupPath = this.path;
            ArrayList paths = pathGroup.paths;
            if (pathGroup.trimPath != null) {
               groupPath.reset();
               // setContents appended paths while walking backward, so iterating in reverse
               // restores the content order.
               for (int i = paths.size() - 1; i >= 0; --i) {
                  groupPath.addPath(((PathContent) paths.get(i)).getPath());
               }

               TrimPath trimPath = pathGroup.trimPath;
               float startValue = (Float) trimPath.startAnimation.getValue() / 100.0F;
               float endValue = (Float) trimPath.endAnimation.getValue() / 100.0F;
               // Start and end are percentages and the offset is in degrees, so an offset of 90
               // shifts the range by a quarter of the total length.
               float offsetValue = (Float) trimPath.offsetAnimation.getValue() / 360.0F;
               // A range covering nearly the whole path is drawn untrimmed.
               if (startValue < 0.01F && endValue > 0.99F) {
                  canvas.drawPath(groupPath, paint);
               } else {
                  PathMeasure pathMeasure = this.pathMeasure;
                  pathMeasure.setPath(groupPath, false);
                  // getLength covers only the current contour, so nextContour is used to add the
                  // rest.
                  float totalLength = pathMeasure.getLength();
                  while (pathMeasure.nextContour()) {
                     totalLength += pathMeasure.getLength();
                  }

                  float offsetLength = offsetValue * totalLength;
                  float startLength = startValue * totalLength + offsetLength;
                  // With total 200, start 10, end 60 and offset 90: offsetLength 50, startLength
                  // 70, endLength min(170, 269) = 170. The cap keeps the range shorter than one
                  // full length.
                  float endLength = Math.min(endValue * totalLength + offsetLength, startLength + totalLength - 1.0F);
                  float pathLength = 0.0F;

                  // Each content path is measured separately; pathLength is where the current one
                  // begins in the combined length.
                  for (int i = paths.size() - 1; i >= 0; --i) {
                     Path contourPath = this.tempPath;
                     contourPath.set(((PathContent) paths.get(i)).getPath());
                     pathMeasure.setPath(contourPath, false);
                     float currentLength = pathMeasure.getLength();
                     float wrappedEnd;
                     // The trimmed range may wrap past the end of the whole path back to its start
                     if (endLength > totalLength && (wrappedEnd = endLength - totalLength) < pathLength + currentLength && pathLength < wrappedEnd) {
                        // With total 200, startLength 150 and endLength 250, wrappedEnd is 50, so
                        // a first path of length 80 at pathLength 0 is trimmed from 0 to 0.625;
                        // the part before the wrap falls to the branch below.
                        Utils.trimPath(contourPath, startLength > totalLength ? (startLength - totalLength) / currentLength : 0.0F, Math.min(wrappedEnd / currentLength, 1.0F), 0.0F);
                        canvas.drawPath(contourPath, paint);
                     } else {
                        float segmentEnd = pathLength + currentLength;
                        // Paths lying wholly before startLength or after endLength are skipped.
                        if (!(segmentEnd < startLength) && !(pathLength > endLength)) {
                           // A path lying wholly inside the range is drawn untrimmed.
                           if (segmentEnd <= endLength && startLength < pathLength) {
                              canvas.drawPath(contourPath, paint);
                           } else {
                              // Otherwise the covered part becomes fractions of this path: a path
                              // starting at 120 with length 80 and range 150 to 250 is trimmed
                              // from 0.375 to 1.
                              Utils.trimPath(contourPath, startLength < pathLength ? 0.0F : (startLength - pathLength) / currentLength, endLength > segmentEnd ? 1.0F : (endLength - pathLength) / currentLength, 0.0F);
                              canvas.drawPath(contourPath, paint);
                           }
                        }
                     }

                     pathLength += currentLength;
                  }
               }
            } else {
               // Without a trim path the group is merged into one path and stroked once.
               groupPath.reset();
               for (int i = paths.size() - 1; i >= 0; --i) {
                  groupPath.addPath(((PathContent) paths.get(i)).getPath());
               }

               canvas.drawPath(groupPath, paint);
            }
         }

         canvas.restore();
      }
   }

   /**
    * Delegates key path matching to DrawUtils with this content as the element.
    */
   @Override
   public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
      DrawUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
   }

   /**
    * Replaces the animation behind a property with a callback-driven one. Keys are compared by
    * reference; a boxed 4 matches because Integer.valueOf returns cached instances for small
    * values. Blur reuses an existing animation or creates one, so blur can be set even without a
    * layer blur effect.
    */
   @Override
   public void addValueCallback(Object property, @Nullable ValueCallback callback) {
      // 4 is the key of the opacity property
      if (property == Integer.valueOf(4)) {
         this.colorAnimation.setValueCallback(callback);
      } else if (property == PropertyKeys.STROKE_WIDTH) {
         this.widthAnimation.setValueCallback(callback);
      } else {
         BaseLayer layer = this.layer;
         if (property == PropertyKeys.COLOR_FILTER) {
            CallbackAnimation filterAnimation = this.colorFilterAnimation;
            if (filterAnimation != null) {
               // The previous filter animation leaves the layer first, so only one stays
               // registered however often the callback is replaced.
               layer.removeAnimation(filterAnimation);
            }

            (this.colorFilterAnimation = new CallbackAnimation<>(callback, null)).addUpdateListener(this);
            layer.addAnimation(this.colorFilterAnimation);
         } else if (property == PropertyKeys.BLUR_RADIUS) {
            ValueAnimation<Float, Float> blur = this.blurAnimation;
            if (blur != null) {
               blur.setValueCallback(callback);
            } else {
               (this.blurAnimation = new CallbackAnimation<>(callback, null)).addUpdateListener(this);
               layer.addAnimation(this.blurAnimation);
            }
         }
      }
   }

   /**
    * Unions all grouped paths, mapped through parentMatrixOrNull, then pads by half the stroke
    * width and one more pixel: path bounds 0,0,10,10 with width 4 give -3,-3,13,13.
    */
   @Override
   public final void getBounds(RectF outBounds, Matrix parentMatrixOrNull, boolean applyParentTransform) {
      this.path.reset();

      for (int i = 0; i < this.pathGroups.size(); ++i) {
         PathGroup pathGroup = (PathGroup) this.pathGroups.get(i);

         for (int j = 0; j < pathGroup.paths.size(); ++j) {
            this.path.addPath(((PathContent) pathGroup.paths.get(j)).getPath(), parentMatrixOrNull);
         }
      }

      RectF bounds = this.bounds;
      this.path.computeBounds(bounds, false);
      float strokeWidth = this.widthAnimation.getFloatValue();
      bounds.set(bounds.left - strokeWidth / (float)2, bounds.top - strokeWidth / (float)2, bounds.right + strokeWidth / (float)2, bounds.bottom + strokeWidth / (float)2);
      outBounds.set(bounds);
      outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
   }

   /**
    * One trim path, or null when no INDIVIDUALLY trim path precedes the stroke, and the path
    * contents it cuts, stored in reverse content order.
    */
   public static final class PathGroup {
      @Nullable
      public final TrimPath trimPath;
      public final ArrayList paths = new ArrayList<>();

      public PathGroup(TrimPath trimPath) {
         this.trimPath = trimPath;
      }
   }
}
