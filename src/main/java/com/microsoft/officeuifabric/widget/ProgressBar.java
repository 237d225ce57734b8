/*
 * Subclasses the platform progress bar so that every instance is built on a context that is first
 * checked for null and then wrapped.
 */
package com.microsoft.officeuifabric.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.core.theming.ThemedContext;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressBar extends android.widget.ProgressBar {
    public ProgressBar(final Context context, final AttributeSet attributeSet) {
        // A static helper in the argument is the only way to run code before super; both style
        // arguments are 0.
        super(checkContext(context), attributeSet, 0, 0);
    }

    // Rejects a null context and wraps it before it reaches the base constructor.
    private static Context checkContext(final Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        return new ThemedContext(context);
    }
}
