package com.elletor.android.ludoclashking;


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
        Host.storeUser("1", "Ann", null);
        Host host = new Host();
        host.start();
        host.waitMs(2200);
        assertEquals(MenuSceenAcitivity.class, host.current().getClass());
    }
}
