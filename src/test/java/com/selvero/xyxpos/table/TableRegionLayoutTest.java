package com.selvero.xyxpos.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;

import com.selvero.xyxpos.table.databinding.ItemTableRegionBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TableRegionLayoutTest {

    @Test
    public void bindingInflatesTheAppLayoutWithItsPinnedId() {
        Application app = RuntimeEnvironment.getApplication();
        ItemTableRegionBinding binding = ItemTableRegionBinding.inflate(LayoutInflater.from(app));

        assertSame(binding.getRoot(), binding.tvTableRegion);
        assertEquals(R.id.tv_table_region, binding.tvTableRegion.getId());
        assertEquals("tv_table_region", app.getResources().getResourceEntryName(binding.tvTableRegion.getId()));
        assertEquals("item_table_region", app.getResources().getResourceEntryName(R.layout.item_table_region));
    }
}
