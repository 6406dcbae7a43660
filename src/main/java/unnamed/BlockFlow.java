package unnamed;

public final class BlockFlow<T> extends sw0<T> {
    public final BinaryCallback<uw0<? super T>, fn0<? super Unit>, Object> block;

    public BlockFlow(BinaryCallback<? super uw0<? super T>, ? super fn0<? super Unit>, ? extends Object> block) {
        this.block = (BinaryCallback<uw0<? super T>, fn0<? super Unit>, Object>) (BinaryCallback) block;
    }

    /**
     * If block returns exactly mn0.c(), that value is passed back unchanged. Any other result is
     * reported as Unit.
     */
    @Override
    public Object collectSafely(uw0<? super T> collector, fn0<? super Unit> continuation) {
        Object invoke = this.block.invoke(collector, continuation);
        return invoke == mn0.c() ? invoke : Unit.a;
    }
}
