package com.evsabex.BoxCricket;

import static org.junit.Assert.*;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsMainMenu() {
        BoxCricketActivity a = Robolectric.buildActivity(BoxCricketActivity.class).setup().get();
        assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(0) instanceof MainMenu_w);
        assertEquals(1, GameManager.current_state);
    }
}
