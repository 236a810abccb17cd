package com.welrania.app.feature.learning;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each received string to NativeReader.reportFailure for the bound position and slot, then
 * returns the unit value.
 */
public final class StringConsumer implements Function1 {
    public final NativeReader reader;
    public final int adapterPosition;
    public final int slot;

    public StringConsumer(NativeReader readerController, int adapterPosition, int slot) {
        this.reader = readerController;
        this.adapterPosition = adapterPosition;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        NativeReader.reportFailure(reader, adapterPosition, slot, null, str, 8);
        return tk.y_2.a;
    }
}
