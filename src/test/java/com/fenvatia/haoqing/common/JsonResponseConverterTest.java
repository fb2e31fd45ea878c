/*
 * Tests pass JSON strings through the response converter from FastJsonConverterFactory. The target
 * types come from Api's declared return types, so the generic argument, a List of Item or an
 * Integer, reaches the converter intact. The tests cover four list layouts, a scalar, an empty
 * body, and a non-zero result code.
 */
package com.fenvatia.haoqing.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Type;
import java.util.List;

import app.util7.FastJsonConverterFactory;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Every job's server answers: the converter ApiManager2 gives Retrofit unpacks lists, scalars and error codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonResponseConverterTest {

    /**
     * Public fields are filled from the JSON keys; a key that is absent, like the second item's
     * name, leaves the field at its default.
     */
    public static class Item {
        public int id;
        public String name;
    }

    /**
     * Never implemented: only the generic return types of its methods are read, by reflection.
     */
    interface Api {
        HttpResponse<List<Item>> list();

        HttpResponse<Integer> count();
    }

    /**
     * Annotations and the Retrofit instance are passed as null, so the converter has to choose its
     * behaviour from the Type alone.
     */
    private static Object convert(String method, String json) throws Exception {
        Type type = Api.class.getDeclaredMethod(method).getGenericReturnType();
        Converter<ResponseBody, ?> converter = FastJsonConverterFactory.create().responseBodyConverter(type, null, null);
        return converter.convert(ResponseBody.create(json, MediaType.get("application/json")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aListIsReadFromRowsOrDataOrItsRowsOrList() throws Exception {
        String ok = "{\"result\":{\"code\":0},";
        // Four body layouts are appended to the same success result: top-level rows, data as an
        // array, data.rows, and data.list. Each must yield the same two items.
        for (String body : new String[]{"\"rows\":[{\"id\":1,\"name\":\"a\"},{\"id\":2}]}",
                "\"data\":[{\"id\":1,\"name\":\"a\"},{\"id\":2}]}",
                "\"data\":{\"rows\":[{\"id\":1,\"name\":\"a\"},{\"id\":2}]}}",
                "\"data\":{\"list\":[{\"id\":1,\"name\":\"a\"},{\"id\":2}]}}"}) {
            List<Item> items = ((HttpResponse<List<Item>>) convert("list", ok + body)).getData();
            assertEquals(2, items.size());
            assertEquals("a", items.get(0).name);
            assertEquals(2, items.get(1).id);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aScalarDataIsReadAsItsClassAndAnEmptyBodyIsNull() throws Exception {
        assertEquals(Integer.valueOf(7), ((HttpResponse<Integer>) convert("count", "{\"result\":{\"code\":0},\"data\":7}")).getData());
        // An empty body converts to null instead of throwing.
        assertNull(convert("count", ""));
    }

    @Test
    public void aNonZeroCodeThrowsWithTheServersMessage() throws Exception {
        try {
            // A code of 1003 is non-zero, so conversion must throw; fail() is reached only if
            // nothing was thrown.
            convert("count", "{\"result\":{\"code\":1003,\"msgcn\":\"token expired\"},\"data\":0}");
            fail();
        } catch (HttpResultError e) {
            // The error carries the server's code and its msgcn text.
            assertEquals(1003, e.getCode());
            assertEquals("token expired", e.getMsg());
        }
    }
}
