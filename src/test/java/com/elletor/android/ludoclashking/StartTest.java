package com.elletor.android.ludoclashking;

import com.google.gson.Gson;
import com.elletor.android.ludoclashking.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartOpensTheProfileScreen() throws Exception {
        Host host = new Host();
        host.start();
        assertEquals(SpalshActivity.class, host.current().getClass());
        host.waitMs(2200);
        assertEquals(SelectCountry_NameAcitivity.class, host.current().getClass());
    }

    @Test
    public void startWithAStoredUserOpensTheMenu() throws Exception {
        User user = new User();
        user.setUser_id("1");
        user.setUser_name("Ann");
        PreferencesManager.initializeInstance(org.robolectric.RuntimeEnvironment.getApplication());
        PreferencesManager.getInstance().setString(User.class.getSimpleName(), new Gson().toJson(user));
        Host host = new Host();
        host.start();
        host.waitMs(2200);
        assertEquals(MenuSceenAcitivity.class, host.current().getClass());
    }
}
