/*
 * Mutable holder for either a food bean or a sport bean. Each constructor fills one field and
 * leaves the other null until its setter runs, so readers must check which one is set.
 */
package app.diet;

import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.SportBean;

public class FoodSportBeans {

    public FoodBean food;
    public SportBean sport;

    public FoodSportBeans(FoodBean food) {
        this.food = food;
    }

    public FoodSportBeans(SportBean sport) {
        this.sport = sport;
    }

    public FoodBean getFood() {
        return food;
    }

    public SportBean getSport() {
        return sport;
    }

    public void setFood(FoodBean food) {
        this.food = food;
    }

    public void setSport(SportBean sport) {
        this.sport = sport;
    }
}
