/*
 * Robolectric tests of the Csj rewarded-video flow, read from the lines logged under the Csj and
 * TTRewardVideoAd tags. One test covers a load, a show and the reload that follows. The other
 * covers a load that fails for an empty code id.
 */
package com.garvovex.unitysdk;

import static org.junit.Assert.assertEquals;

import com.obnodex.android.LifeCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CsjTest {

    /** What Csj and the ad it shows log, in order, since the last clear. */
    private static List<String> adLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("Csj") || item.tag.equals("TTRewardVideoAd")) {
                lines.add(item.msg);
            }
        }
        // Clearing after each read makes every assertion see only the lines since the previous
        // one.
        ShadowLog.clear();
        return lines;
    }

    @Test
    public void showsALoadedRewardedVideoOnceThenLoadsTheDefaultUnit() {
        Csj.init(Robolectric.buildActivity(LifeCircleActivity.class).setup().get());
        // Drops the lines logged by init and activity setup, so only the load and show calls are
        // compared.
        ShadowLog.clear();

        Csj.loadRewardedVideo("unit-7", "player-1");
        Csj.showRewardedVideo("unit-7");
        assertEquals(List.of("Callback --> onRewardVideoAdLoad", "Callback --> onRewardVideoCached",
                "shown: unit-7"), adLog());

        // The first show used up the loaded ad. This show logs the not-loaded message and starts a
        // new load.
        Csj.showRewardedVideo("unit-7");
        assertEquals(List.of("showRewardedVideo: 请先加载广告", "Callback --> onRewardVideoAdLoad",
                "Callback --> onRewardVideoCached"), adLog());
        Csj.showRewardedVideo("unit-7");
        // The ad shown now is YOUR_AD_UNIT_ID, not unit-7, so the load started on the second show
        // used the default unit.
        assertEquals(List.of("shown: YOUR_AD_UNIT_ID"), adLog());
    }

    @Test
    public void failedLoadLeavesNoAdToShow() {
        Csj.init(Robolectric.buildActivity(LifeCircleActivity.class).setup().get());
        ShadowLog.clear();

        // An empty code id fails with -2. The show then finds no ad and triggers a load, as in the
        // first test.
        Csj.loadRewardedVideo("", "player-1");
        Csj.showRewardedVideo("");
        assertEquals(List.of("Callback --> onError: -2, no code id", "showRewardedVideo: 请先加载广告",
                "Callback --> onRewardVideoAdLoad", "Callback --> onRewardVideoCached"), adLog());
    }
}
