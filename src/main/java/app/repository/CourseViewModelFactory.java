/*
 * Creates a paging source on each invoke call. Kind 0 yields a CoursePagingSource2 built from the
 * repository's two APIs, a UserInfoDao and name. Any other kind yields a CoursePagingSource from
 * courseApi and name.
 */
package app.repository;

import app.course.paging.CoursePagingSource2;
import app.data.db.UserInfoDao;
import ld.Function0;

public final class CourseViewModelFactory implements Function0 {
    public final CourseRepository factory;
    public final String name;
    public final int kind;

    public CourseViewModelFactory(CourseRepository courseRepository, String str, int n) {
        this.kind = n;
        this.factory = courseRepository;
        this.name = str;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                CourseRepository courseRepository = factory;
                // The DAO is read through lazyValue on every invoke call, so it is resolved only
                // when a kind-0 source is actually built.
                UserInfoDao userInfoDao = (UserInfoDao)courseRepository.lazyValue.getValue();
                return new CoursePagingSource2(courseRepository.courseApi, courseRepository.localApi, userInfoDao, name);
            }
            default:
                return new CoursePagingSource(factory.courseApi, name);
        }
    }
}
