/*
 * Builds a new tab page on every call and passes the listener through the setter that each page
 * class has. Callers get back a plain Fragment.
 */
package food;

import androidx.fragment.app.Fragment;

import app.diet.food.DietAddListener;
import app.diet.food.HealthDietCollectFragment;
import app.diet.food.PackageFoodListFragment;

import com.fenvatia.haoqing.health.diet.DietAddFoodFragment;
import com.fenvatia.haoqing.health.diet.DietAddListFragment;
import com.fenvatia.haoqing.health.diet.DietPackageListFragment;

/**
 * The tab pages of the add-diet screen, by tab index: common foods, collected, packages, custom
 * foods, packaged (uploaded) foods. Every page reports picks to the given listener.
 */
public class FoodFragmentFactory {

    /**
     * The switch has no range check: an index that is not 0 to 3 gets the packaged-foods page. For
     * example, create(7, l) and create(-1, l) both return a PackageFoodListFragment.
     */
    public static Fragment create(int index, DietAddListener listener) {
        switch (index) {
            case 0:
                // The common and collected pages come from newInstance factories, while the other
                // three pages are built with their constructors.
                DietAddListFragment common = DietAddListFragment.newInstance();
                common.setFoodSelectListener(listener);
                return common;
            case 1:
                HealthDietCollectFragment collect = HealthDietCollectFragment.newInstance();
                collect.setFoodListener(listener);
                return collect;
            case 2:
                DietPackageListFragment packages = new DietPackageListFragment();
                packages.setCallback(listener);
                return packages;
            case 3:
                DietAddFoodFragment custom = new DietAddFoodFragment();
                custom.setCallback(listener);
                return custom;
            // Index 4 has no case of its own and reaches the packaged page only through default.
            default:
                PackageFoodListFragment packaged = new PackageFoodListFragment();
                packaged.setItemSelectListener(listener);
                return packaged;
        }
    }
}
