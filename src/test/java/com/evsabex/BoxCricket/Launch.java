package com.evsabex.BoxCricket;

import org.junit.Test;

/** The start command: runs the launcher activity's frame loop a while and prints what came up. */
public class Launch extends GameTestBase {
    @Test
    public void start() {
        // Three seconds gets past the splash to the first menu.
        run(3);
        System.out.println("running screen: " + screen().getClass().getSimpleName() + ", state " + GameManager.current_state
                + ", sound " + (GameManager.bSound ? "on" : "off") + ", menu music playing: "
                + (GameManager.se.getSound() == R.raw.menu_music && !GameManager.se.isSoundPaused()));
    }
}
