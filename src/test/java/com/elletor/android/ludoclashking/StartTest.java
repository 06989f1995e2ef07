/*
 * Checks where a start lands after the 2200 ms wait: with nothing stored it opens exactly the
 * splash and then the profile screen, and with a user stored beforehand it lands on the menu.
 */
package com.elletor.android.ludoclashking;


import java.util.Arrays;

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
        host.waitMs(2200);
        assertEquals(Arrays.asList(SpalshActivity.class, SelectCountry_NameAcitivity.class), host.opened);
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
