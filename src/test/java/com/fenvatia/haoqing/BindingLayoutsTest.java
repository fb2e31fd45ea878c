package com.fenvatia.haoqing;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Every layout of the live program's compiled binding classes inflates through its binding's own {@code inflate}, each bound view found with its class, every resource it names linked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BindingLayoutsTest {

    /** The older version's packages: nothing from the start reaches them. */
    private static final String OLDER = "com/fenvatia/(scale|emsmodule|runningmodule|blesdk|steplibrary)/.*";

    @Test
    public void everyBindingInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The stack's lifecycle callbacks stand on the sandbox's first Application only (ActivityStack.initialize);
        // after an earlier test the activity is put on it as they put it, for the views that inflate from it.
        ActivityStack.getInstance().addActivity(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failures = new ArrayList<>();
        List<String> bindings = bindingClasses();
        int inflated = 0;
        for (String name : bindings) {
            Class<?> type = Class.forName(name, false, getClass().getClassLoader());
            if (!ViewBinding.class.isAssignableFrom(type)) {
                continue;
            }
            inflated++;
            try {
                Object binding;
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class);
                    binding = inflate.invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = inflate.invoke(null, inflater, new FrameLayout(activity));
                }
                if (binding == null) {
                    failures.add(name + ": no binding");
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(inflated + " bindings found", inflated > 1000);
        assertTrue(failures.size() + " of " + bindings.size() + " bindings fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /** The compiled binding classes whose generated source stands in src/main/java, less the older version's. */
    private static List<String> bindingClasses() throws IOException {
        Path classes = Paths.get("target/classes");
        try (Stream<Path> files = Files.walk(classes)) {
            return files.map(file -> classes.relativize(file).toString())
                    .filter(file -> file.endsWith("Binding.class") && !file.contains("$") && !file.matches(OLDER))
                    .map(file -> file.substring(0, file.length() - ".class".length()))
                    .filter(file -> Files.exists(Paths.get("src/main/java", file + ".java")))
                    .map(file -> file.replace('/', '.'))
                    .sorted()
                    .collect(Collectors.toList());
        }
    }
}
