package com.lanbenix.ralvetra;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.os.Bundle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test support: TaskStackBuilder.startActivities goes through Context.startActivitiesAsUser, which
 * Robolectric neither performs nor records. This hands the stack to the source context's
 * startActivities, which Robolectric records as started activities, in the same order.
 */
@Implements(TaskStackBuilder.class)
public class TaskStackShadow {
    @RealObject private TaskStackBuilder realBuilder;

    @Implementation
    protected void startActivities(Bundle options) {
        Context source = ReflectionHelpers.getField(realBuilder, "mSourceContext");
        source.startActivities(realBuilder.getIntents(), options);
    }
}
