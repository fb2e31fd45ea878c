/*
 * Checks how DaoMethod.bindArguments fills a query: each :name placeholder takes the next argument
 * in order. Numbers and text placed after "in" go in as given, while other text is wrapped in
 * single quotes.
 */
package com.fenvatia.haoqing.logic.db;

import static org.junit.Assert.assertEquals;

import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterDao;

import org.junit.Test;

/** The DAO queries' placeholders: an "in" list goes in as the ready SQL its caller hands over, any other text is quoted. */
public class DaoMethodBindTest {

    @Test
    public void inListsGoInAsTheyAreOtherTextIsQuoted() {
        // Any method of the DAO serves here, since the test only calls bindArguments with its own
        // query string.
        DaoMethod<?, ?> method = new DaoMethod<>(MessageCenterDao.class, null, MessageCenterDao.class.getMethods()[0]);
        assertEquals("select * from t where a = 7 and b in (2,8,10) order by c",
                method.bindArguments(new Object[]{7, "(2,8,10)"}, "select * from t where a = :userId and b in :type order by c"));
        // "it's" becomes 'it''s' because a quote inside quoted text is doubled. "(low fat)" is
        // quoted despite its parentheses, because it follows = and not "in".
        assertEquals("select * from t where a in ('x','y' ) and n = '(low fat)' and q = 'it''s'",
                method.bindArguments(new Object[]{"'x','y'", "(low fat)", "it's"}, "select * from t where a in (:starttimes ) and n = :name and q = :q"));
    }

    @Test
    public void aPlaceholderThatBeginsALaterOneBindsOnlyItsOwnValue() {
        DaoMethod<?, ?> method = new DaoMethod<>(MessageCenterDao.class, null, MessageCenterDao.class.getMethods()[0]);
        // :type is a prefix of :typeNo, so replacing :type by plain text search would also change
        // :typeNo. The expected SQL shows that each placeholder binds as a whole name.
        assertEquals("select * from t where a = 7 and b = 2",
                method.bindArguments(new Object[]{7, 2}, "select * from t where a = :type and b = :typeNo"));
    }
}
