/*
 * Runs one grip record through a TaldalixGripDao under Robolectric. The test creates the table,
 * inserts a row for user 7, changes its grip value, reads it back and deletes it. Each DAO call
 * returns a stream that the test blocks on for its first value, so the steps happen strictly in
 * order.
 */
package com.fenvatia.haoqing.logic.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixGripBean;
import com.j256.ormlite.table.TableUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.grip.TaldalixGripDao;
import app.util7.ApiManager2;

/** The grip trainer's records: a DAO's insert, update and delete each do their own operation on the row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoWriteTest {

    @Test
    public void insertUpdateAndDeleteActOnTheRowAsNamed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The table has to exist before the DAO writes; createTableIfNotExists leaves a table that
        // is already there as it is.
        TableUtils.createTableIfNotExists(DatabaseHelper.getInstance(context).getConnectionSource(), TaldalixGripBean.class);
        TaldalixGripDao dao = ApiManager2.getInstance().getDatabase(context, TaldalixGripDao.class);
        TaldalixGripBean grip = new TaldalixGripBean();
        grip.setUserId(7);
        grip.setGripValue(20f);
        assertTrue(dao.insert(grip).blockingFirst());

        grip.setGripValue(31.5f);
        assertTrue(dao.update(grip).blockingFirst());
        // Exactly one row holding 31.5 shows that update changed the inserted row instead of
        // adding a second one.
        List<TaldalixGripBean> rows = dao.queryAll(7).blockingFirst();
        assertEquals(1, rows.size());
        assertEquals(31.5f, rows.get(0).getGripValue(), 0.001f);

        assertTrue(dao.delete(grip).blockingFirst());
        // After the delete, queryAll finds nothing left for user 7.
        assertEquals(0, dao.queryAll(7).blockingFirst().size());
    }
}
