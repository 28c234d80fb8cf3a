/*
 * Checks ExploreViewModel.buildFeaturedCard, which reads a course list from one LiveData and
 * writes a featured card into another. With two courses it writes nothing; with seven it writes a
 * card whose others list has four entries.
 */
package app.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.MutableLiveData;
import app.composables.HybridDisplayProps;
import course.BasicCourseImpl;
import course2.CourseSummary;
import course2.StatusesKt;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The explore tab's featured card: at least three courses, one large card and the rest of the first five small. */
@RunWith(RobolectricTestRunner.class)
public class ExploreRulesTest {
    /**
     * All fields are fixed except the id and the id-based title and image, so the courses differ
     * only by id.
     */
    private static CourseSummary course(String id) {
        return new BasicCourseImpl(id, "Course " + id, "https://images.example/" + id, "", StatusesKt.toStatus("PUBLISHED"),
                BigDecimal.TEN, BigDecimal.ZERO, "TWD", 4.5, 10, 60, 5, 30, new Date(0), new Date(0), false, false, List.of(),
                null, null, null, null, null, "owner", false, false, 0.0, false, null, null, null, null, null, null, null, false);
    }

    @Test
    public void featuredCardNeedsThreeCoursesAndTakesFive() {
        MutableLiveData<List<CourseSummary>> courses = new MutableLiveData<>();
        MutableLiveData<HybridDisplayProps> target = new MutableLiveData<>();
        List<CourseSummary> list = new ArrayList<>(List.of(course("1"), course("2")));
        courses.setValue(list);
        ExploreViewModel.Companion.buildFeaturedCard(courses, target);
        // Two courses are below the minimum of three, so the target stays null.
        assertNull(target.getValue());
        for (int i = 3; i <= 7; i++) list.add(course(String.valueOf(i)));
        // The same list object, now holding seven courses, is set again; buildFeaturedCard reads
        // the current value each time it is called.
        courses.setValue(list);
        ExploreViewModel.Companion.buildFeaturedCard(courses, target);
        // One large card and four small ones, all from the first five.
        assertEquals(4, target.getValue().others.size());
    }
}
