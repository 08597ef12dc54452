/*
 * Finds every compiled top-level class under a fixed list of binding packages on the test
 * classpath, loads it, and calls its static inflate with an inflater themed by the app's theme.
 * The one-argument inflate is tried first; the three-argument form gets no parent, and it is
 * retried attached to a FrameLayout when the failure mentions a <merge> root. A failure is
 * recorded instead of ending the loop, so one run reports all failing bindings, and the count that
 * inflated is printed.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.fd.accessplusecs.aqua.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every view binding and data binding in the build inflates its layout and finds each view it
 * binds, of the type it binds (a missing id or a wrong view type makes inflate throw).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {

  @Test
  public void everyViewBindingInflatesItsLayout() throws Exception {
    // Layouts resolve their theme attribute references against this AppTheme wrapper, which the
    // bare Application context does not carry.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    List<String> failures = new ArrayList<>();
    // Keys are package plus file name, so a class that turns up in two classpath directories of
    // the same package is inflated once.
    Set<String> seen = new HashSet<>();
    int inflated = 0;
    for (String pkg : new String[] {"app/ui/binding", "app/ui/binding2", "app/binding", "binding",
        "app/databinding", "app/jaltarix/binding", "databinding", "gpay", "inboxbinding"}) {
      // getResources returns each classpath location holding the package path, and each one is
      // read as a directory of class files.
      for (URL dir : Collections.list(getClass().getClassLoader().getResources(pkg)))
      for (File file : new File(dir.toURI()).listFiles()) {
        String name = file.getName();
        // Names with "$" are nested or anonymous classes, which are not bindings.
        if (!name.endsWith(".class") || name.contains("$") || !seen.add(pkg + "/" + name)) {
          continue;
        }
        Class<?> type = Class.forName(pkg.replace('/', '.') + "." + name.replace(".class", ""));
        Method inflate;
        Object[] args = {inflater};
        try {
          inflate = type.getMethod("inflate", LayoutInflater.class);
        } catch (NoSuchMethodException e) {
          try {
            inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            args = new Object[] {inflater, null, false};
          } catch (NoSuchMethodException e2) {
            // A class with neither inflate signature is not a binding.
            continue;
          }
        }
        // invoke(null, ...) below needs a static method.
        if (!ViewBinding.class.isAssignableFrom(type) || !Modifier.isStatic(inflate.getModifiers())) {
          continue;
        }
        try {
          // a data binding comes through DataBindingUtil and the app's mappers: null if none maps its layout
          ViewBinding binding;
          try {
            binding = (ViewBinding) inflate.invoke(null, args);
          } catch (InvocationTargetException e) {
            // a <merge> layout inflates only into a parent it attaches to
            if (args.length != 3 || String.valueOf(e.getCause().getMessage()).indexOf("<merge") < 0) {
              // Rethrown failures land in the outer catch and are recorded there.
              throw e;
            }
            binding = (ViewBinding) inflate.invoke(null, inflater,
                new android.widget.FrameLayout(inflater.getContext()), true);
          }
          // A data binding comes back null when no mapper knows its layout.
          if (binding == null) {
            failures.add(type.getSimpleName() + ": no binding for its layout");
            continue;
          }
          assertNotNull(binding.getRoot());
          inflated++;
        } catch (InvocationTargetException e) {
          // The innermost cause is appended only when it differs from the direct cause, giving
          // "cause <- root".
          Throwable root = e.getCause();
          while (root.getCause() != null) {
            root = root.getCause();
          }
          failures.add(type.getSimpleName() + ": " + e.getCause() + (root != e.getCause() ? " <- " + root : ""));
        }
      }
    }
    // The message lists the failures one a line, so a red run shows every broken binding.
    assertEquals(String.join("\n", failures), 0, failures.size());
    System.out.println(inflated + " bindings inflated");
  }
}
