/*
 * Checks that TransparentActivity keeps a static reference to its live instance. The reference is
 * set before the registered listener hears onCreate and is cleared before it hears onDestroy.
 */
package com.obnodex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransparentActivityTest {

    @After
    public void unregister() {
        // The listener is static, so it is cleared after each test to keep it from hearing
        // activities that later tests build.
        TransparentActivity.registerLifeCircleEvent(null);
    }

    @Test
    public void isTheInstanceWhileItLivesAndTellsTheListener() {
        List<String> heard = new ArrayList<>();
        TransparentActivity.registerLifeCircleEvent(new TransparentActivity.ITransparentActivityLifeCircle() {
            public void onCreate(TransparentActivity instance) {
                heard.add("onCreate " + (instance == TransparentActivity.getInstance()));
            }

            public void onDestroy(TransparentActivity instance) {
                heard.add("onDestroy " + (TransparentActivity.getInstance() == null));
            }
        });

        ActivityController<TransparentActivity> controller = Robolectric.buildActivity(TransparentActivity.class).setup();
        assertSame(controller.get(), TransparentActivity.getInstance());
        controller.pause().stop().destroy();

        assertNull(TransparentActivity.getInstance());
        // Each entry is true only if the static instance was already set at onCreate and already
        // null at onDestroy; a listener told at the wrong moment records false.
        assertEquals(List.of("onCreate true", "onDestroy true"), heard);
    }
}
