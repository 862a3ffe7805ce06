/*
 * Turns a date chosen in a DatePickerDialog into a "year-month-day" string and hands it to target.
 * With $tag 0 it calls target as a Function1; with any other tag it stores the string in a
 * MutableState.
 */
package app.actions;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class DateSelectListener implements DatePickerDialog.OnDateSetListener {
    public final int $tag;
    public final Object target;

    public DateSelectListener(int i, Object obj) {
        this.$tag = i;
        this.target = obj;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.$tag) {
            case 0:
                ((Function1) this.target).invoke(i + "-" + (i2 + 1) + "-" + i3);
                return;
            default:
                ((MutableState) this.target).setValue(i + "-" + (i2 + 1) + "-" + i3);
                return;
        }
    }
}
