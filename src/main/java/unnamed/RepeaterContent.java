package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Repeats the contents that precede it, drawing one copy per index, each placed by the transform.
 * It requires setContents to have run first, because contents starts null.
 */
public class RepeaterContent implements n2, v2, s2, c3.b, t2 {
    public final q3 transform;
    public final c3<Float, Float> offset;
    public final c3<Float, Float> copies;
    public final String name;
    public final w1 drawable;
    public final i5 layer;
    public final boolean hidden;
    public m2 contents;
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();

    public RepeaterContent(w1 drawable, i5 layer, b5 repeater) {
        this.drawable = drawable;
        this.layer = layer;
        this.name = repeater.c();
        this.hidden = repeater.f();
        this.copies = repeater.b().a();
        // Each animation is registered with the layer and reports changes back here, where
        // invalidate redraws the drawable.
        layer.i(this.copies);
        this.copies.a(this);
        this.offset = repeater.d().a();
        layer.i(this.offset);
        this.offset.a(this);
        this.transform = repeater.e().b();
        this.transform.a(layer);
        this.transform.b(this);
    }

    @Override
    public void invalidate() {
        this.drawable.invalidateSelf();
    }

    @Override
    public void updateContents(List<l2> list, List<l2> list2) {
        this.contents.b(list, list2);
    }

    @Override
    public void resolveKeyPath(y3 keyPathElement, int currentDepth, List<y3> accumulator, y3 currentPartialKeyPath) {
        t7.m(keyPathElement, currentDepth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix2, boolean z) {
        this.contents.d(rectF, matrix2, z);
    }

    @Override
    public void setContents(ListIterator<l2> listIterator) {
        // Runs only once; later calls keep the first grouping.
        if (this.contents == null) {
            // Rewinds the iterator to this object's own position.
            while (listIterator.hasPrevious() && listIterator.previous() != this) {
            }
            ArrayList arrayList = new ArrayList();
            // Every item before this one is removed from the shared list and handed to the group,
            // so it is drawn only through the repeater.
            while (listIterator.hasPrevious()) {
                arrayList.add(listIterator.previous());
                listIterator.remove();
            }
            // previous() collects items back to front; reversing restores the original order.
            Collections.reverse(arrayList);
            this.contents = new m2(this.drawable, this.layer, "Repeater", this.hidden, arrayList, null);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix2, int i) {
        // The copy count is truncated to an int, so 3.7 draws 3 copies and any value below 1 draws
        // none.
        float floatValue = this.copies.h().floatValue();
        float floatValue2 = this.offset.h().floatValue();
        // The start and end opacities are percentages, scaled here to fractions of 1.
        float floatValue3 = (Float) this.transform.i().h() / 100.0f;
        float floatValue4 = (Float) this.transform.e().h() / 100.0f;
        int i2 = (int) floatValue;
        // Copies are drawn from the highest index down to 0. With 3 copies, indexes 2, 1 and 0 get
        // fractions 2/3, 1/3 and 0. Each copy's transform uses the index plus the offset.
        while (true) {
            i2--;
            if (i2 >= 0) {
                this.matrix.set(matrix2);
                float f = (float) i2;
                this.matrix.preConcat(this.transform.g(f + floatValue2));
                this.contents.f(canvas, this.matrix, (int) (((float) i) * t7.k(floatValue3, floatValue4, f / floatValue)));
            } else {
                return;
            }
        }
    }

    @Override
    public <T> void addValueCallback(T t, @Nullable x7<T> x7Var) {
        // The transform gets first claim on the callback; only unclaimed b2.s and b2.t go to
        // copies and offset.
        if (this.transform.c(t, x7Var)) {
            return;
        }
        if (t == b2.s) {
            this.copies.n((x7<Float>) x7Var);
        } else if (t == b2.t) {
            this.offset.n((x7<Float>) x7Var);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Adds the contents' path once per copy, truncating the count and iterating downward as draw
     * does. Each copy's matrix comes from the transform alone.
     */
    @Override
    public Path getPath() {
        Path path2 = this.contents.getPath();
        this.path.reset();
        float floatValue = this.copies.h().floatValue();
        float floatValue2 = this.offset.h().floatValue();
        int i = (int) floatValue;
        while (true) {
            i--;
            if (i >= 0) {
                this.matrix.set(this.transform.g(((float) i) + floatValue2));
                this.path.addPath(path2, this.matrix);
            } else {
                return this.path;
            }
        }
    }
}
