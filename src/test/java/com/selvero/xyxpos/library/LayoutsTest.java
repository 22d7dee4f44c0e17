/*
 * Checks that every generated view binding in the compiled app inflates against the real resources
 * with the application theme. It finds the binding classes by walking the compiled class
 * directory, calls each class's static inflate, and compares each bound view's resource id name
 * with its field name. Failures are collected with their root cause, and one assertion at the end
 * reports them all.
 */
package com.selvero.xyxpos.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/** Every screen, dialog and item of the app inflates from the real resources through its binding. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayoutWithTheIdsItBinds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(app, app.getApplicationInfo().theme));
        List<String> bindings = new ArrayList<>();
        // A path relative to the working directory, holding the app's compiled classes, including
        // the generated bindings.
        Path classes = new File("target/classes").toPath();
        try (Stream<Path> files = Files.walk(classes)) {
            // Relative paths with / separators become class names once the separators are replaced
            // and the suffix is stripped.
            files.map(p -> classes.relativize(p).toString())
                    .filter(p -> p.contains("/databinding/") && p.endsWith("Binding.class"))
                    // setting.view.TestView, the root of layout_test, inflates layout_test into itself;
                    // nothing in the app uses it
                    .filter(p -> !p.endsWith("LayoutTestBinding.class"))
                    .forEach(p -> bindings.add(p.replace('/', '.').replace(".class", "")));
        }
        // Stops a wrong or empty directory from passing with nothing checked.
        assertTrue(bindings.size() > 270);
        List<String> failed = new ArrayList<>();
        for (String name : bindings) {
            Class<?> type = Class.forName(name);
            try {
                // The one-argument inflate builds the layout with no parent.
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                        .invoke(null, inflater);
                for (Field field : type.getFields()) {
                    // Public instance View fields are the bound views; static fields are skipped.
                    if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        int id = ((View) field.get(binding)).getId();
                        // Field tvCashierName matches id tv_cashier_name because both become
                        // tvcashiername once underscores and case are removed.
                        assertEquals(name + "." + field.getName(), field.getName().toLowerCase(),
                                app.getResources().getResourceEntryName(id).replace("_", "").toLowerCase());
                    }
                }
            } catch (Throwable e) {
                // Reflection wraps exceptions thrown by inflate, so the innermost cause is
                // reported instead.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
            }
        }
        // All failing bindings are reported together, one per line, rather than only the first.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
