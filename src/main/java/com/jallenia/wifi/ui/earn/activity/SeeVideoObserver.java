/*
 * Observable delegate behind IdiomActivity.isSeeVideo. After each assignment, a new value of true
 * writes IdiomStore's idiom times into the remaining-count label, and false leaves the label as it
 * is.
 */
package com.jallenia.wifi.ui.earn.activity;

import unnamed.IdiomStore;
import kotlin.reflect.KProperty;
import kotlin.properties.ObservableProperty;

public final class SeeVideoObserver extends ObservableProperty {
    public final Object initialValue;
    public final IdiomActivity activity;

    public SeeVideoObserver(Object initialValue, Object startValue, IdiomActivity idiomActivity) {
        // startValue becomes the delegate's current value; IdiomActivity passes false for both
        // values.
        super(startValue);
        this.initialValue = initialValue;
        this.activity = idiomActivity;
    }

    @Override
    public void afterChange(KProperty kProperty, Object oldValue, Object newValue) {
        boolean booleanValue = (Boolean) newValue;
        ((Boolean) oldValue).booleanValue();
        IdiomActivity idiomActivity = activity;
        if (booleanValue) {
            IdiomActivity.bindingOf(idiomActivity).tvRemainCount.setText(String.valueOf(IdiomStore.INSTANCE.getIdiomTimes()));
        }
    }
}
