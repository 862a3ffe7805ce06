/*
 * Draws a labelled composable from the captured f_2 value and text: id 0 draws
 * ImageUploads.LabeledBlock and any other id draws CallScreenKt.ServiceTitle.
 */
package app.callerid.coroutines;

import A0.f_2;

import a0.d_2;
import a0.m;

import app.callerid.ui.CallScreenKt;

import app.ui.ImageUploads;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServiceDialogAction implements Function2 {
    public final int id;
    public final f_2 actionHandler;
    public final String label;

    /**
     * The presenter is stored as actionHandler and the title as label, and both branches of invoke
     * use these two values.
     */
    public ServiceDialogAction(f_2 presenter, String title, int changedFlags, int id) {
        this.id = id;
        this.actionHandler = presenter;
        this.label = title;
    }

    @Override
    public final Object invoke(Object firstValue, Object changedFlags) {
        Object obj;
        switch (this.id) {
            case 0:
                {
                    m composer = (m) firstValue;
                    ImageUploads.LabeledBlock(this.actionHandler, this.label, composer, d_2.b0(1));
                    obj = Unit.INSTANCE;
                    break;
                }
            default:
                {
                    m composer = (m) firstValue;
                    CallScreenKt.ServiceTitle(this.actionHandler, this.label, composer, d_2.b0(1));
                    obj = Unit.INSTANCE;
                }
        }
        return obj;
    }
}
