/*
 * Checks the list, locale and grid rules directly, without starting any screen. New guides are
 * moved ahead of the others, and the others get consecutive position numbers. The title key is
 * chosen from the default locale's language. Grid adapters round partial rows up, and the photo
 * sample size is worked out from the image and target sizes. Each expected value is worked out by
 * hand from small inputs.
 */
package com.live.work.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.BitmapFactory;

import com.live.work.beauty.adapters.PhotoGridAdapter;
import com.live.work.beauty.adapters.TabGridAdapter;
import com.live.work.beauty.guides.BeautyGuides;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

public class RulesTest extends AppTest {

    private static HashMap<String, String> guide(String name, boolean isNew) {
        HashMap<String, String> guide = new HashMap<>();
        guide.put("name_en", name);
        if (isNew) {
            guide.put("isNew", "true");
        }
        return guide;
    }

    @Test
    public void newGuidesComeFirstAndOthersAreNumberedWithoutGaps() {
        // The input order is a, b (new), c, d (new). The expected d, b, a, c puts the new guides
        // first in reverse of their input order, followed by the rest in input order.
        ArrayList<HashMap<String, String>> guides = new ArrayList<>(Arrays.asList(
                guide("a", false), guide("b", true), guide("c", false), guide("d", true)));
        ArrayList<HashMap<String, String>> ordered = BeautyGuides.orderNewFirst(guides);
        String[] names = {"d", "b", "a", "c"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ordered.get(i).get("name_en"));
        }
        // New guides carry no position. The others are numbered from 1 in their new order, so a
        // gets "1" and c gets "2", with no gap left by the new guides.
        assertNull(ordered.get(0).get("position"));
        assertEquals("1", ordered.get(2).get("position"));
        assertEquals("2", ordered.get(3).get("position"));
        assertEquals("true", BeautyGuides.manicureGuides.get(0).get("isNew"));
        assertFalse(BeautyGuides.manicureGuides.get(1).containsKey("isNew"));
    }

    @Test
    public void titleKeyFollowsTheLanguage() {
        // Each pair is a language and the expected key. Ukrainian shares the Russian titles, and
        // an unlisted language such as German falls back to English. Locale.setDefault changes the
        // whole JVM, so the last case leaves German as the default.
        String[][] cases = {{"en", "name_en"}, {"ru", "name_ru"}, {"uk", "name_ru"}, {"pl", "name_pl"}, {"de", "name_en"}};
        for (String[] c : cases) {
            Locale.setDefault(new Locale(c[0]));
            assertEquals(c[1], BeautyGuides.getNameKey());
        }
    }

    @Test
    public void gridsRoundRowsUpAndSampleWhileBothHalvesExceedTheTarget() {
        // The counts imply three photos a row for PhotoGridAdapter (6 gives 2 rows, 7 gives 3) and
        // four a row for TabGridAdapter (8 gives 2, 9 gives 3). A partly filled last row still
        // counts as a row.
        assertEquals(2, new PhotoGridAdapter(null, Collections.nCopies(6, 1)).getCount());
        assertEquals(3, new PhotoGridAdapter(null, Collections.nCopies(7, 1)).getCount());
        assertEquals(2, new TabGridAdapter(null, new ArrayList<>(Collections.nCopies(8, "1"))).getCount());
        assertEquals(3, new TabGridAdapter(null, new ArrayList<>(Collections.nCopies(9, "1"))).getCount());

        // For 2000×1000 the halves are 1000×500. Dividing them by 1, 2 and 4 keeps both halves at
        // or above 100 (250×125 at 4), so the size doubles up to 8. At 8 the height half drops to
        // 62.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 2000;
        options.outHeight = 1000;
        assertEquals(8, PhotoGridAdapter.calculateInSampleSize(options, 100, 100));
        // With a height of 100 its half is already 50, below the target, so no sampling happens
        // and the result stays 1.
        options.outHeight = 100;
        assertEquals(1, PhotoGridAdapter.calculateInSampleSize(options, 100, 100));
    }
}
