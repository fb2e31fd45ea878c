/*
 * Loads course lists from a repository through RxJava observers and pushes the results into the
 * view, deciding per response whether to replace the list, append to it, show an empty state or
 * mark the end. loadCourses, which init also calls, chooses between the user's own list and a
 * filtered list by title, page and page size, according to view.getType(). The page number, title
 * and page size are read from the view both when a request starts and again inside its callbacks.
 * Subscriptions from the two list loads and from deleteCourse go into one CompositeDisposable,
 * which clear() empties.
 */
package com.fenvatia.scale.rope.main.course;

import android.widget.Toast;

import com.fenvatia.haoqing.rope.bean.RopeCourseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

public class CourseListPresenter implements CourseListContract.Presenter {

    private CourseListContract.View2 view;
    private CourseRepository repository;
    /**
     * Holds the subscriptions of loadCourseList, loadFilteredCourseList and deleteCourse so that
     * clear() can dispose all of them at once; CompositeDisposable.clear leaves the container
     * usable for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CourseListPresenter(CourseListContract.View2 view) {
        this.view = view;
        repository = new CourseRepository();
    }

    /**
     * Requests the user's own course list with no paging arguments; only view.getPage() decides
     * how each result is applied.
     */
    private void loadCourseList() {
        repository.getMyCourseList().subscribe(new Observer<List<RopeCourseBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<RopeCourseBean> dataListBeans) {
                // A non-empty result replaces the shown list on page 1 and is appended on later
                // pages; an empty or null result shows the empty state on page 1 and marks the
                // list as having no more items on later pages.
                if (dataListBeans != null && dataListBeans.size() > 0) {
                    if (view.getPage() == 1) {
                        view.showCourses(dataListBeans);
                    }else {
                        view.appendCourses(dataListBeans);
                    }
                } else {
                    if (view.getPage() == 1) {
                        view.showNoData();
                    } else {
                        view.getRecycleView().setNoMore(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // finishLoad runs on both error and completion, so the list's loading state ends
                // whichever way the request finishes.
                view.getRecycleView().finishLoad(view.getPage());
                Timber.e("dev getMyCourseList onError = " + e);
            }

            @Override
            public void onComplete() {
                view.getRecycleView().finishLoad(view.getPage());
            }
        });
    }

    @Override
    public void loadCourses() {
        // Type 0 selects the user's own list; any other value uses the filtered query.
        if (view.getType() == 0) {
            loadCourseList();
        } else {
            loadFilteredCourseList();
        }
    }

    @Override
    public void init() {
        loadCourses();
    }

    @Override
    public void collectCourse(int id) {
        repository.collectCourse(id).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void deleteCourse(int id) {
        // The loading indicator shown here is hidden in onError or onComplete; a successful
        // response asks the view to refresh through completeRefresh.
        view.showLoading();
        repository.deleteCourse(id).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                view.completeRefresh();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                Toast.makeText(view.getContext(), "删除失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    private void loadFilteredCourseList() {
        repository.getCourseList(view.getTitle(), view.getPage(), view.getPageSize()).subscribe(new Observer<List<RopeCourseBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<RopeCourseBean> dataListBeans) {
                if (dataListBeans != null && dataListBeans.size() > 0) {
                    if (view.getPage() == 1) {
                        view.showCourses(dataListBeans);
                    }else {
                        view.appendCourses(dataListBeans);
                    }
                } else {
                    // Unlike loadCourseList, an empty result here only marks "no more", even on
                    // page 1, so the empty-state view is never shown for filtered lists.
                    view.getRecycleView().setNoMore(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getRecycleView().finishLoad(view.getPage());
                e.printStackTrace();
                Timber.e("dev getCourseList onError = " + e);
            }

            @Override
            public void onComplete() {
                view.getRecycleView().finishLoad(view.getPage());
            }
        });
    }

    @Override
    public void clear() {
        // Disposes any pending requests so that their callbacks no longer reach the view; the
        // presenter can still start new requests afterwards.
        disposables.clear();
    }
}
