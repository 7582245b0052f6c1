package app.ui.binding;

import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.obvavo.contact.elbelio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Layouts taken by the numeric ids the code names (plain or hidden behind NPFog) inflate with the views their
 * bindings look up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvavo.contact.elbelio.MyApp.class)
public class BindingInflateTest {
    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void numericLayoutIdInflatesWithTheViewsItsBindingFinds() {
        RecyclerListBinding binding = RecyclerListBinding.inflate(inflater());
        assertSame(binding.rootLayout, binding.getRoot());
        RecyclerView list = binding.getRoot().findViewById(R.id.recyclerView);
        assertSame(binding.recyclerView, list);
    }

    @Test
    public void hiddenLayoutIdInflatesWithTheViewsItsBindingFinds() {
        ProfileItemBinding binding = ProfileItemBinding.inflate(inflater(), null, false);
        assertSame(binding.root, binding.getRoot());
        assertSame(binding.nameText, binding.getRoot().findViewById(R.id.nameText));
        assertSame(binding.labelText, binding.getRoot().findViewById(2131366464));
    }
}
