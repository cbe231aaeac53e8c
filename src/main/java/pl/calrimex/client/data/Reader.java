/*
 * Holds the application Context for the presenters that are given a Reader.
 */
package pl.calrimex.client.data;

import android.content.Context;

import javax.inject.Inject;

public class Reader {
    private final Context context;

    @Inject
    public Reader(Context context) {
        this.context = context;
    }
}
