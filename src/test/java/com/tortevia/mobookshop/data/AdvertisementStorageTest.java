/*
 * Checks which stored advert AdvertisementStorage offers to show. Adverts outside their validity
 * dates, or already shown their allowed number of times, are skipped. Among the rest, the
 * less-shown advert comes first and then the higher show order. Each test stores models with
 * putData, reads the pick with getDisplayAdvertisement and counts a showing with addTimes.
 */
package com.tortevia.mobookshop.data;

import com.tortevia.library.utils.DateUtils;
import com.tortevia.mobookshop.data.storage.AdvertisementStorage;
import com.tortevia.mobookshop.entities.model.AdvertisementModel;
import com.tortevia.mobookshop.entities.response.AdvertisementResponseInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Which stored advert shows next: counts, validity dates and order. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementStorageTest {

    private final AdvertisementStorage storage = new AdvertisementStorage(RuntimeEnvironment.getApplication());

    /**
     * Offsets are in seconds from the current second, so -3600 and 3600 make an advert valid from
     * an hour ago until an hour ahead.
     */
    private static AdvertisementModel ad(String keyID, int showTimes, int showOrder, long begOffsetSeconds, long endOffsetSeconds) {
        long now = System.currentTimeMillis() / 1000;
        AdvertisementResponseInfoData data = new AdvertisementResponseInfoData();
        data.setKeyID(keyID);
        data.setShowTimes(showTimes);
        data.setShowOrder(showOrder);
        data.setValidTimeBeg(DateUtils.timeStampToData(now + begOffsetSeconds, DateUtils.SIMPLE_FORMAT));
        data.setValidTimeEnd(DateUtils.timeStampToData(now + endOffsetSeconds, DateUtils.SIMPLE_FORMAT));
        AdvertisementModel model = new AdvertisementModel();
        model.setData(data);
        return model;
    }

    /**
     * Gives putData a resizable ArrayList instead of the fixed-size view that Arrays.asList
     * returns.
     */
    private static List<AdvertisementModel> list(AdvertisementModel... models) {
        return new ArrayList<>(Arrays.asList(models));
    }

    @Test
    public void onlyAdvertsWithinTheirDatesAndShowTimesAreShown() {
        // Only "once" is inside its dates: "expired" ended an hour ago and "future" starts in an
        // hour, even though both have higher show orders.
        storage.putData(list(ad("expired", 5, 9, -7200, -3600), ad("future", 5, 8, 3600, 7200), ad("once", 1, 1, -3600, 3600)));
        assertEquals("once", storage.getDisplayAdvertisement().getData().getKeyID());
        storage.addTimes("once");
        // Its single allowed showing is used up, so no advert remains.
        assertNull(storage.getDisplayAdvertisement());
        // A fresh download of the same advert keeps its count.
        storage.putData(list(ad("once", 1, 1, -3600, 3600)));
        assertNull(storage.getDisplayAdvertisement());
    }

    @Test
    public void leastRecentlyShownFirstThenHigherOrder() {
        storage.putData(list(ad("low", 3, 1, -3600, 3600), ad("high", 3, 5, -3600, 3600)));
        // Neither advert has been shown yet, so show order 5 beats 1.
        assertEquals("high", storage.getDisplayAdvertisement().getData().getKeyID());
        storage.addTimes("high");
        // "high" now has one showing and "low" none, so "low" wins despite its lower order.
        assertEquals("low", storage.getDisplayAdvertisement().getData().getKeyID());
    }
}
