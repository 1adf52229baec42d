/*
 * Checks that AttrIds.attrIds holds, in this exact order, the ids of six attr resources named in
 * the expected list.
 */
package app.style;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttrIdsTest {
    @Test
    public void attrIdsResolve() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        List<String> names = new ArrayList<>();
        for (int id : AttrIds.attrIds) {
            // Both Resources lookups throw NotFoundException for an id the app does not define, so
            // a stale id fails the test there.
            names.add(resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
        }
        assertEquals(Arrays.asList("attr/clBackground", "attr/clButton", "attr/clTextSmall", "attr/clIconNavigate",
                "attr/clStrokeButton", "attr/clBackgroundXml"), names);
    }
}
