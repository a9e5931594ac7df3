/*
 * Checks paging and tile taps on the Challenge and Super Over level screens. Paging state is read
 * from pageNo, pageScroller's y position and the four arrow sprites. The page stays as it was when
 * the screen is left and reopened. Taps mostly go through tapAndSettle, so that each page scroll
 * or scene change finishes before the next check; one test taps without settling on purpose.
 */
package com.evsabex.BoxCricket;

import static org.junit.Assert.*;

import org.junit.Test;

public class LevelsMenuTest extends GameTestBase {
    LevelsMenu_w levels() {
        tapAndSettle(80, 260);
        return (LevelsMenu_w) screen();
    }

    static String arrows(LevelsMenu_w l) {
        // Encodes visible arrows as letters, so that each page's arrow set can be checked as one
        // string: "D" on the first page, "ud" on middle pages, "U" on the last.
        return (l.up.getVisible() ? "u" : "") + (l.down.getVisible() ? "d" : "") + (l.up_b.getVisible() ? "U" : "") + (l.down_b.getVisible() ? "D" : "");
    }

    @Test
    public void arrowsPageThroughFourPages() {
        LevelsMenu_w l = levels();
        assertEquals("D", arrows(l));
        // From these asserts: on the first page (415, 44) pages down. Once both arrows show, (442,
        // 44) pages down and (415, 44) pages up.
        tapAndSettle(415, 44);
        assertEquals(1, l.pageNo);
        assertEquals("ud", arrows(l));
        tapAndSettle(442, 44);
        tapAndSettle(442, 44);
        assertEquals(3, l.pageNo);
        assertEquals("U", arrows(l));
        // Each page is 320 units tall, so page 3 puts the scroller at 960.
        assertEquals(960, l.pageScroller.getPosition().y, 0.01);
        tapAndSettle(415, 44);
        assertEquals(2, l.pageNo);
    }

    @Test
    public void tapsDuringAScrollAreIgnored() {
        LevelsMenu_w l = levels();
        // Taps made while the first scroll is still running, including one at the top of the
        // screen, must all be ignored.
        tap(415, 44);
        tap(415, 44);
        tap(430, 295);
        run(1);
        assertEquals(1, l.pageNo);
        assertSame(l, screen());
    }

    @Test
    public void pageIsRestoredAndHomeGoesBack() {
        LevelsMenu_w l = levels();
        tapAndSettle(415, 44);
        tapAndSettle(442, 44);
        tapAndSettle(415, 270);
        assertTrue(screen() instanceof MainMenu_w);
        l = levels();
        assertEquals(2, l.pageNo);
        // Reopening the screen restores page 2, which sits at 2 x 320 = 640.
        assertEquals(640, l.pageScroller.getPosition().y, 0.01);
        assertEquals("ud", arrows(l));
    }

    @Test
    public void tilesStartTheirLevels() {
        levels();
        // The middle tile of the first page starts level 2 as a level of type 0.
        tapAndSettle(240, 197);
        assertEquals(2, GameManager.CurrentLevel);
        assertEquals(0, GameManager.LevelType);
        assertEquals(4, GameManager.current_state);
        GameManager.switchState(6);
        run(1);
        tapAndSettle(415, 44);
        tapAndSettle(442, 44);
        // The tile at (415, 160) after two page moves starts level 30, which is a level of type 1.
        tapAndSettle(415, 160);
        assertEquals(30, GameManager.CurrentLevel);
        assertEquals(1, GameManager.LevelType);
        assertTrue(screen() instanceof GameLayer);
    }

    @Test
    public void clearedLevelShowsStarsAndEmptySpotDoesNothing() {
        // Saving a clear for level 2 must show two child sprites on items[3] and none on items[2].
        GameManager.setGameDataInt("levelno-Challange-2", 1);
        LevelsMenu_w l = levels();
        assertEquals(2, l.items[3].spr1.getChildren().size());
        assertEquals(0, l.items[2].spr1.getChildren().size());
        // A tap in a corner with no tile must leave the screen as it is.
        tapAndSettle(20, 300);
        assertSame(l, screen());
    }

    @Test
    public void superOverPagesAndTiles() {
        tapAndSettle(395, 56);
        SO_LevelsMenu_w so = (SO_LevelsMenu_w) screen();
        tapAndSettle(415, 44);
        assertEquals(1, so.pageNo);
        // On the Super Over screen, one page down shows only the up arrow.
        assertTrue(so.up_b.getVisible() && !so.down_b.getVisible());
        tapAndSettle(240, 197);
        assertEquals(10, GameManager.CurrentLevel);
        assertEquals(GameManager.GameMode.SuperOver, GameManager.gameMode);
        assertTrue(screen() instanceof GameLayer);
    }
}
