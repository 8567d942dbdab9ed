package com.elrenor;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.elrenor.activity.R;
import com.elrenor.db.DbUtils;
import com.elrenor.home.LezuApplication;
import com.elrenor.home.activity.WelcomeAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationRunsItsStartThrough() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LezuApplication);
        assertNotNull(LezuApplication.getHandler());
        DbUtils.getInstance().putVal("start_check", 7);
        assertEquals(Integer.valueOf(7), DbUtils.getInstance().getVal("start_check", Integer.class));
    }

    @Test
    public void firstLaunchShowsThePhotoPagesEndingWithTheRoleButtons() throws Exception {
        AppHost.backend();
        RuntimeEnvironment.getApplication().getSharedPreferences("welcome", 0).edit().remove("wel").commit();
        Activity screen = AppHost.launch();
        assertTrue(screen instanceof WelcomeAty);
        AppHost.pass(screen, 1500);

        ViewPager pager = (ViewPager) screen.findViewById(R.id.mypager);
        assertNotNull("the pager is set once the splash timer ends", pager.getAdapter());
        int last = pager.getAdapter().getCount() - 1;
        assertEquals(3, last);
        pager.setCurrentItem(last);
        AppHost.pass(screen, 300);
        assertEquals("我是租客", ((Button) screen.findViewById(R.id.splash_client_btn)).getText().toString());
        assertEquals("我是房东", ((Button) screen.findViewById(R.id.splash_landlord_btn)).getText().toString());
    }
}
