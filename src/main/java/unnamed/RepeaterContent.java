/*
 * Turns one Repeater model into repeated drawing. The constructor builds the copies, offset and
 * transform animations and ties them to the layer. absorbContent then moves the contents listed
 * before this one into a private ContentGroup, and draw and getPath replay that group once per
 * copy index, each copy placed by the transform at its index plus the offset.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ContentGroup;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Repeats the contents that precede it, drawing one copy per index, each placed by the transform.
 * It requires absorbContent to have run first, because contents starts null. Lottie's PathContent and
 * GreedyContent are package-private, so getPath and absorbContent are this class's own methods.
 */
public class RepeaterContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
    public final TransformKeyframeAnimation transform;
    /**
     * Added to every copy index before the transform matrix is built, which shifts all copies
     * along the transform.
     */
    public final BaseKeyframeAnimation<Float, Float> offset;
    /**
     * Copy count as a float; the loops use its integer part, while the opacity interpolation
     * divides by the full value.
     */
    public final BaseKeyframeAnimation<Float, Float> copies;
    public final String name;
    public final LottieDrawable drawable;
    public final BaseLayer layer;
    public final boolean hidden;
    /**
     * Null until absorbContent runs; setContents, getBounds, draw and getPath all dereference it.
     */
    public ContentGroup contents;
    /**
     * Scratch matrix and path shared by draw and getPath, so neither call allocates; each call
     * overwrites what the previous one left.
     */
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();

    public RepeaterContent(LottieDrawable drawable, BaseLayer layer, Repeater repeater) {
        this.drawable = drawable;
        this.layer = layer;
        this.name = repeater.getName();
        this.hidden = repeater.isHidden();
        this.copies = repeater.getCopies().createAnimation();
        // Each animation is registered with the layer and reports changes back here, where
        // onValueChanged redraws the drawable.
        layer.addAnimation(this.copies);
        this.copies.addUpdateListener(this);
        this.offset = repeater.getOffset().createAnimation();
        layer.addAnimation(this.offset);
        this.offset.addUpdateListener(this);
        // The transform registers its own animations with the layer and reports their changes
        // through the same listener.
        this.transform = repeater.getTransform().createAnimation();
        this.transform.addAnimationsToLayer(layer);
        this.transform.addListener(this);
    }

    @Override
    public void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        this.contents.setContents(contentsBefore, contentsAfter);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPathElement, int currentDepth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // MiscUtils matches this content's name against the key path at currentDepth and adds
        // resolved matches to accumulator.
        MiscUtils.resolveKeyPath(keyPathElement, currentDepth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Reports the bounds of the grouped contents alone; the per-copy matrices are not applied
        // here.
        this.contents.getBounds(outBounds, parentMatrix, applyParents);
    }

    /**
     * Runs once: later calls find contents set and leave the iterator untouched.
     */
    public void absorbContent(ListIterator<Content> listIterator) {
        if (this.contents == null) {
            // Walks back to this element; for [A, B, R, C] with the iterator at the end, it passes
            // C and stops after returning R.
            while (listIterator.hasPrevious() && listIterator.previous() != this) {
            }
            ArrayList arrayList = new ArrayList();
            // Every earlier element is collected and removed, so A and B leave the list, which
            // becomes [R, C], and they are drawn only through the repeater.
            while (listIterator.hasPrevious()) {
                arrayList.add(listIterator.previous());
                listIterator.remove();
            }
            // Collection ran backwards as [B, A]; reversing restores the original order [A, B].
            Collections.reverse(arrayList);
            // ContentGroup's constructor over built contents is package-private in Lottie, so it is
            // reached by reflection.
            try {
                Constructor<ContentGroup> group = ContentGroup.class.getDeclaredConstructor(LottieDrawable.class, BaseLayer.class, String.class, boolean.class, List.class, AnimatableTransform.class);
                group.setAccessible(true);
                // The group is named Repeater, takes the model's hidden flag and has no transform
                // of its own.
                this.contents = group.newInstance(this.drawable, this.layer, "Repeater", this.hidden, arrayList, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copies = this.copies.getValue().floatValue();
        float offset = this.offset.getValue().floatValue();
        // Opacities arrive in percent, so 100 becomes 1.0 for the interpolation below.
        float startOpacity = this.transform.getStartOpacity().getValue() / 100.0f;
        float endOpacity = this.transform.getEndOpacity().getValue() / 100.0f;
        // Counts down from the highest index, so copy 0 is drawn last, on top, and zero copies
        // draws nothing and never divides by zero. With copies 2, offset 0.5, opacities 100 to 50
        // and parentAlpha 200, index 1 uses transform 1.5 and alpha 150, and index 0 uses 0.5 and
        // 200; copies 2.5 draws the same two indices but divides by 2.5.
        int i = (int) copies;
        while (true) {
            i--;
            if (i >= 0) {
                this.matrix.set(parentMatrix);
                // preConcat applies the copy's transform before the parent matrix, which places
                // the copy in the parent's space.
                this.matrix.preConcat(this.transform.getMatrixForRepeater(i + offset));
                this.contents.draw(canvas, this.matrix, (int) (parentAlpha * MiscUtils.lerp(startOpacity, endOpacity, i / copies)));
            } else {
                return;
            }
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // The transform gets first claim on the callback; only unclaimed REPEATER_COPIES and REPEATER_OFFSET go to
        // copies and offset.
        if (this.transform.applyValueCallback(property, callback)) {
            return;
        }
        if (property == LottieProperty.REPEATER_COPIES) {
            this.copies.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.REPEATER_OFFSET) {
            this.offset.setValueCallback((LottieValueCallback<Float>) callback);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Gathers one transformed copy of the contents' outline per index into the shared path, with
     * no parent matrix or opacity; the returned object is the same instance on every call.
     */
    public Path getPath() {
        Path contentsPath = this.contents.getPath();
        this.path.reset();
        float copies = this.copies.getValue().floatValue();
        float offset = this.offset.getValue().floatValue();
        int i = (int) copies;
        while (true) {
            i--;
            if (i >= 0) {
                // set rather than preConcat, because no parent matrix applies to the path.
                this.matrix.set(this.transform.getMatrixForRepeater(i + offset));
                this.path.addPath(contentsPath, this.matrix);
            } else {
                return this.path;
            }
        }
    }
}
