package com.fenvatia.scale.data;

import android.content.Context;

import com.fenvatia.scale.logic.bean.sport.FoodRecommendBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import app.storage.DatabaseConfig;

/**
 * The older version's table access, written from its caller (the sport and diet records list; it stands
 * nowhere), on the program's database (DatabaseConfig). The food recommendations it asks for have no table in the
 * program (FoodRecommendBean is no stored entity and the sources fill none), so the lookup fails and the list,
 * which catches it, shows no recommendation.
 */
public class DatabaseManager {

    private final Context context;

    private DatabaseManager(Context context) {
        this.context = context;
    }

    public static DatabaseManager getInstance(Context context) {
        return new DatabaseManager(context);
    }

    public Dao<FoodRecommendBean, ?> getFoodRecommendDao() throws SQLException {
        return DatabaseConfig.getInstance(context).getDao2(FoodRecommendBean.class);
    }
}
