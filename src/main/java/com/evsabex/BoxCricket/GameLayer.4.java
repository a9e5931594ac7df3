package com.evsabex.BoxCricket;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/*
 * Scoreboard setup: builds and positions the score labels for each game mode.
 */
public class GameLayer extends CCLayer {

	CCLabel ballLabel;
	private CCLabel ballsLabel;
	CCLabel highscoreLabel;
	CCLabel lifeLabel;
	private CCLabel pointValueLabel;
	CCLabel runLabel;
	private CCLabel scoreLabel_4s;
	private CCLabel scoreLabel_6s;
	
	InningsData currentInnings	= new InningsData();

	int runTarget;
	int sixTarget;
	int fourTarget;
	int ballTarget;
	int scoreTarget;

	public void drawScoreBoard() {

		final int fontSize = 15;
		final int fontSize_s = fontSize - 2;

		CGSize lBox = CGSize.make(40, fontSize);
		CGSize rBox = CGSize.make(60, fontSize);

		CGPoint startPoint = CGPoint.getZero();
		ccColor3B fontColor = ccColor3B.ccWHITE;

		// Each mode picks its own anchor point. A mode outside these four keeps the zero point and
		// white text, and gets only the hidden life labels below.
		if (GameManager.GameMode.Challange == GameManager.gameMode) {
			startPoint = CGPoint.make(130, 230);
		} else if (GameManager.GameMode.SuperOver == GameManager.gameMode) {
			startPoint = CGPoint.make(140, -180);
		} else if (GameManager.GameMode.Contest == GameManager.gameMode) {
			startPoint = CGPoint.make(60 * 3.25f, 204);
		} else if (GameManager.GameMode.NetPractice == GameManager.gameMode) {
			fontColor = ccColor3B.ccBLACK;
			startPoint = CGPoint.make(190, 180);
		}

		// This is the horizontal step from the left column to the right one: (40 + 60) / 2 + 5 =
		// 55.
		float Xdiff = ((lBox.width + rBox.width) / 2) + 5;

		// X1 is the centre of the left box. With the Contest anchor, X1 = 195 + 20 = 215 and X2 =
		// 215 + 55 = 270.
		float X1 = startPoint.x + lBox.width / 2;
		float X2 = X1 + Xdiff;

		// Y0 is one row above the anchor and Y2 sits 2 below it. With the Challange anchor of y
		// 230, Y0 = 249 and Y2 = 228.
		float Ydiff = 19;
		float Y1 = startPoint.y;
		float Y0 = Y1 + Ydiff;
		float Y2 = Y1 + -2;

		CCLabel.TextAlignment lBoxAlignment = CCLabel.TextAlignment.RIGHT;
		CCLabel.TextAlignment rBoxAlignment = CCLabel.TextAlignment.CENTER;

		// LIFE
		CCLabel lifeLabel1 = CCLabel.makeLabel("Life:", "phagspab.ttf",
				fontSize);
		// This sits 50 above the top row. The pair is hidden a few lines down, but lifeLabel is
		// still created so the field is never left null.
		lifeLabel1.setPosition(X1, Y0 + 50); // dummy label
		lifeLabel1.setColor(fontColor);
		addChild(lifeLabel1, 0);
		
		lifeLabel = CCLabel
				.makeLabel("" + currentInnings.life, "phagspab.ttf", fontSize_s);
		lifeLabel.setPosition(X2, Y0 + 50); // dummy label
		lifeLabel.setColor(fontColor);
		addChild(lifeLabel, 0);
		
		// Both labels stay children of the layer while hidden, so they only need to be made
		// visible again, not rebuilt.
		lifeLabel.setVisible(false);
		lifeLabel1.setVisible(false);
		
		// ************************************************************************************ //
		// ************************************************************************************ //
		// ************************************************************************************ //

		ccColor3B ccWHITE = ccColor3B.ccWHITE;
		ccColor3B ccGRAY  = ccColor3B.ccGRAY;

		if (GameManager.GameMode.NetPractice == GameManager.gameMode) {

			float x_offset = -50.0f;
			CGPoint run_offset = CGPoint.make(45,20);

			// Every mode moves its rows down one step before placing the run/ball line. Here Y2
			// goes from 178 to 159.
			Y1 -= Ydiff;
			Y2 -= Ydiff;

			CCLabel runLabel1 = CCLabel.makeLabel("/", "phagspab.ttf",
					19);
			// The "/" separator is the reference point. Here it lands at (250, 179), the run total
			// is right-aligned 50 to its left, and the overs figure is left-aligned 50 to its
			// right.
			runLabel1.setPosition(205 + run_offset.x, run_offset.y+Y2);
			runLabel1.setColor(ccGRAY);
			addChild(runLabel1, 0);

			CCLabel overLabel1 = CCLabel.makeLabel(" ", "phagspab.ttf",
					fontSize);
			overLabel1.setPosition(295 + x_offset, Y2);
			overLabel1.setColor(ccWHITE);
			addChild(overLabel1, 0);

			runLabel = CCLabel.makeLabel("0", CGSize.make(80, fontSize),
					CCLabel.TextAlignment.RIGHT, "phagspab.ttf", fontSize);
			runLabel.setPosition(
					runLabel1.getPosition().x - 10 - 40,
					runLabel1.getPosition().y);
			runLabel.setColor(ccWHITE);
			addChild(runLabel, 0);

			// Overs are shown as completed overs, a dot, then the balls into the current over. For
			// example, total_balls 14 shows "2.2".
			ballLabel = CCLabel.makeLabel(
					String.format("%d.%d", currentInnings.total_balls / 6,
							currentInnings.total_balls % 6),
					CGSize.make(80, fontSize), CCLabel.TextAlignment.LEFT,
					"phagspab.ttf", fontSize);
			ballLabel.setPosition(
					runLabel1.getPosition().x + 10 + 40,
					runLabel1.getPosition().y);
			ballLabel.setColor(ccWHITE);
			addChild(ballLabel, 0);

			CGPoint pos_4s = CGPoint.make(200,156);
			CGPoint pos_6s = CGPoint.make(270,156);

			CCLabel scoreLabel_4s1 = CCLabel.makeLabel(
					String.format("4's:", 0), lBox,
					lBoxAlignment, "phagspab.ttf", fontSize);
			scoreLabel_4s1.setPosition(pos_4s);
			scoreLabel_4s1.setColor(ccGRAY);
			addChild(scoreLabel_4s1, 0);

			// Each count is left-aligned 50 right of its gray caption, so the digits can grow
			// without shifting toward the caption.
			scoreLabel_4s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
					CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
			scoreLabel_4s.setPosition(
					scoreLabel_4s1.getPosition().x + 50,
					scoreLabel_4s1.getPosition().y);
			scoreLabel_4s.setColor(ccWHITE);
			addChild(scoreLabel_4s, 0);

			CCLabel scoreLabel_6s1 = CCLabel.makeLabel(
					String.format("6's:", 0), lBox,
					lBoxAlignment, "phagspab.ttf", fontSize);
			scoreLabel_6s1.setPosition(pos_6s);
			scoreLabel_6s1.setColor(ccGRAY);
			addChild(scoreLabel_6s1, 0);

			scoreLabel_6s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
					CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
			scoreLabel_6s.setPosition(
					scoreLabel_6s1.getPosition().x + 50,
					scoreLabel_6s1.getPosition().y);
			scoreLabel_6s.setColor(ccWHITE);
			addChild(scoreLabel_6s, 0);

		}// Net Practice
		// ************************************************************************************ //
		// ************************************************************************************ //
		// ************************************************************************************ //

		else if (GameManager.GameMode.SuperOver == GameManager.gameMode) {

			// The caption uses fixed coordinates, not the anchor. This is because the SuperOver
			// anchor y is negative.
			CCLabel tagetLabel = CCLabel.makeLabel("Target", "phagspab.ttf",
					fontSize);
			tagetLabel.setPosition(200, 240);
			tagetLabel.setColor(fontColor);
			addChild(tagetLabel, 0);

			float x_offset = -50.0f;

			// The SuperOver anchor y of -180 gives Y2 = -182 - 19 = -201 for the run/ball line.
			Y1 -= Ydiff;
			Y2 -= Ydiff;

			CCLabel runLabel1 = CCLabel.makeLabel("/", "phagspab.ttf",
					19);
			runLabel1.setPosition(205, Y2);
			runLabel1.setColor(ccGRAY);
			addChild(runLabel1, 0);

			CCLabel overLabel1 = CCLabel.makeLabel(" ", "phagspab.ttf",
					fontSize);
			overLabel1.setPosition(295 + x_offset, Y2);
			overLabel1.setColor(ccWHITE);
			addChild(overLabel1, 0);

			runLabel = CCLabel.makeLabel("0", CGSize.make(80, fontSize),
					CCLabel.TextAlignment.RIGHT, "phagspab.ttf", fontSize);
			runLabel.setPosition(
					runLabel1.getPosition().x - 10 - 40,
					Y2);
			runLabel.setColor(ccWHITE);
			addChild(runLabel, 0);

			ballLabel = CCLabel.makeLabel(
					String.format("%d.%d", currentInnings.total_balls / 6,
							currentInnings.total_balls % 6),
					CGSize.make(80, fontSize), CCLabel.TextAlignment.LEFT,
					"phagspab.ttf", fontSize);
			ballLabel.setPosition(
					runLabel1.getPosition().x + 10 + 40,
					Y2);
			ballLabel.setColor(ccWHITE);
			addChild(ballLabel, 0);

		}// SuperOver
		// ************************************************************************************ //
		// ************************************************************************************ //
		// ************************************************************************************ //

		else if (GameManager.GameMode.Contest == GameManager.gameMode) {

			// Contest ignores the anchor-derived Y2 and sets rows from 225. The wider 29 step
			// leaves room for the best score line.
			Y2 = 225;
			Ydiff = Ydiff + 10;
			
			highscoreLabel = CCLabel
					.makeLabel(String.format("Best %d", GameManager.highscore), "phagspab.ttf", fontSize_s);
			highscoreLabel.setPosition(250, Y2);
			highscoreLabel.setColor(ccGRAY);
			addChild(highscoreLabel, 0);

			float x_offset = -50.0f;

			Y1 -= Ydiff;
			// This puts the run/ball line at 225 - 29 = 196, under the "Best" label.
			Y2 -= Ydiff;

			CCLabel runLabel1 = CCLabel.makeLabel("/", "phagspab.ttf",
					19);
			runLabel1.setPosition(247, Y2);
			runLabel1.setColor(ccGRAY);
			addChild(runLabel1, 0);

			CCLabel overLabel1 = CCLabel.makeLabel(" ", "phagspab.ttf",
					fontSize);
			// Takes its y from the separator, so the two always share a row.
			overLabel1.setPosition(295 + x_offset, runLabel1.getPosition().y);
			overLabel1.setColor(ccWHITE);
			addChild(overLabel1, 0);

			runLabel = CCLabel.makeLabel("0", CGSize.make(80, fontSize),
					CCLabel.TextAlignment.RIGHT, "phagspab.ttf", fontSize);
			runLabel.setPosition(
					runLabel1.getPosition().x - 10 - 40,
					runLabel1.getPosition().y);
			runLabel.setColor(ccWHITE);
			addChild(runLabel, 0);

			ballLabel = CCLabel.makeLabel(
					String.format("%d.%d", currentInnings.total_balls / 6,
							currentInnings.total_balls % 6),
					CGSize.make(80, fontSize), CCLabel.TextAlignment.LEFT,
					"phagspab.ttf", fontSize);
			ballLabel.setPosition(
					runLabel1.getPosition().x + 10 + 40,
					runLabel1.getPosition().y);
			ballLabel.setColor(ccWHITE);
			addChild(ballLabel, 0);

			// The 4's caption is at x 190 and the 6's caption at x 260. Each count sits 50 further
			// right.
			CGPoint pos_4s = CGPoint.make(290-100,156+10);
			CGPoint pos_6s = CGPoint.make(260,156+10);

			CCLabel scoreLabel_4s1 = CCLabel.makeLabel(
					String.format("4's:", 0), lBox,
					lBoxAlignment, "phagspab.ttf", fontSize);
			scoreLabel_4s1.setPosition(pos_4s);
			scoreLabel_4s1.setColor(ccGRAY);
			addChild(scoreLabel_4s1, 0);

			scoreLabel_4s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
					CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
			scoreLabel_4s.setPosition(
					scoreLabel_4s1.getPosition().x + 50,
					scoreLabel_4s1.getPosition().y);
			scoreLabel_4s.setColor(ccWHITE);
			addChild(scoreLabel_4s, 0);

			CCLabel scoreLabel_6s1 = CCLabel.makeLabel(
					String.format("6's:", 0), lBox,
					lBoxAlignment, "phagspab.ttf", fontSize);
			scoreLabel_6s1.setPosition(pos_6s);
			scoreLabel_6s1.setColor(ccGRAY);
			addChild(scoreLabel_6s1, 0);

			scoreLabel_6s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
					CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
			scoreLabel_6s.setPosition(
					scoreLabel_6s1.getPosition().x + 50,
					scoreLabel_6s1.getPosition().y);
			scoreLabel_6s.setColor(ccWHITE);
			addChild(scoreLabel_6s, 0);

		}// Contest
		
		// ************************************************************************************ //
		// ************************************************************************************ //
		// ************************************************************************************ //

		else if (GameManager.GameMode.Challange == GameManager.gameMode) {

			// Column 2 of the current level's string row is shown as the target text. CurrentLevel
			// must be a valid row index.
			CCLabel tagetLabel = CCLabel
					.makeLabel(GameManager.LevelStr[GameManager.CurrentLevel][2], "phagspab.ttf", 13);
			// This is placed 10 above the anchor, at y 240, before the rows are shifted down.
			tagetLabel.setPosition(200, Y1 + 10); 
			tagetLabel.setColor(ccGRAY);
			addChild(tagetLabel, 0);

			float x_offset = -50.0f;

			Y1 -= Ydiff;
			// Challange rows: Y2 = 228 - 19 = 209.
			Y2 -= Ydiff;
			
			CCLabel runLabel1 = CCLabel.makeLabel("/", "phagspab.ttf",
					19);
			runLabel1.setPosition(205, Y2);
			runLabel1.setColor(ccGRAY);
			addChild(runLabel1, 0);

			CCLabel overLabel1 = CCLabel.makeLabel(" ", "phagspab.ttf",
					fontSize);
			overLabel1.setPosition(295 + x_offset, Y2);
			overLabel1.setColor(ccWHITE);
			addChild(overLabel1, 0);

			runLabel = CCLabel.makeLabel("0", CGSize.make(80, fontSize),
					CCLabel.TextAlignment.RIGHT, "phagspab.ttf", fontSize);
			runLabel.setPosition(
					runLabel1.getPosition().x - 10 - 40,
					Y2);
			runLabel.setColor(ccWHITE);
			addChild(runLabel, 0);

			ballLabel = CCLabel.makeLabel(
					String.format("%d.%d", currentInnings.total_balls / 6,
							currentInnings.total_balls % 6),
					CGSize.make(80, fontSize), CCLabel.TextAlignment.LEFT,
					"phagspab.ttf", fontSize);
			ballLabel.setPosition(
					runLabel1.getPosition().x + 10 + 40,
					Y2);
			ballLabel.setColor(ccWHITE);
			addChild(ballLabel, 0);

			// These are default spots for the count lines. The blocks below may move them, or
			// reuse them for labels of another target.
			CGPoint pos_4s 		= CGPoint.make(150,186);
			CGPoint pos_6s 		= CGPoint.make(220,186);
			CGPoint pos_points 	= CGPoint.make(148,165);

			// With a run target, both boundary counts are shown side by side.
			if( runTarget > 0 ) {

				CCLabel scoreLabel_4s1 = CCLabel.makeLabel(
						String.format("4's:", 0), lBox,
						lBoxAlignment, "phagspab.ttf", fontSize);
				scoreLabel_4s1.setPosition(pos_4s);
				scoreLabel_4s1.setColor(ccGRAY);
				addChild(scoreLabel_4s1, 0);

				scoreLabel_4s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
						CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
				scoreLabel_4s.setPosition(
						scoreLabel_4s1.getPosition().x + 50,
						scoreLabel_4s1.getPosition().y);
				scoreLabel_4s.setColor(ccWHITE);
				addChild(scoreLabel_4s, 0);

				CCLabel scoreLabel_6s1 = CCLabel.makeLabel(
						String.format("6's:", 0), lBox,
						lBoxAlignment, "phagspab.ttf", fontSize);
				scoreLabel_6s1.setPosition(pos_6s);
				scoreLabel_6s1.setColor(ccGRAY);
				addChild(scoreLabel_6s1, 0);

				scoreLabel_6s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
						CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
				scoreLabel_6s.setPosition(
						scoreLabel_6s1.getPosition().x + 50,
						scoreLabel_6s1.getPosition().y);
				scoreLabel_6s.setColor(ccWHITE);
				addChild(scoreLabel_6s, 0);

			}// RUN TARGET

			// ************************************************************************************ //

			if( fourTarget > 0 ) {

				// When only fours are tracked, the single line is moved to x 185 and 5 lower, at y
				// 181.
				if( sixTarget == 0 ) {
					pos_4s = CGPoint.make(185,pos_4s.y-5);
				}

				CCLabel scoreLabel_4s1 = CCLabel.makeLabel(
						String.format("4's:", 0), lBox,
						lBoxAlignment, "phagspab.ttf", fontSize);
				scoreLabel_4s1.setPosition(pos_4s);
				scoreLabel_4s1.setColor(ccGRAY);
				addChild(scoreLabel_4s1, 0);

				scoreLabel_4s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
						CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
				scoreLabel_4s.setPosition(
						scoreLabel_4s1.getPosition().x + 50,
						scoreLabel_4s1.getPosition().y);
				scoreLabel_4s.setColor(ccWHITE);
				addChild(scoreLabel_4s, 0);

			}// FOUR TARGET

			// ************************************************************************************ //

			if( sixTarget > 0 ) {

				// This mirrors the four-target case: a lone six count moves to (185, 181). The
				// change to pos_6s also carries into the later blocks that read it.
				if( fourTarget == 0 ) {
					pos_6s = CGPoint.make(185,pos_6s.y-5);
				}

				CCLabel scoreLabel_6s1 = CCLabel.makeLabel(
						String.format("6's:", 0), lBox,
						lBoxAlignment, "phagspab.ttf", fontSize);
				scoreLabel_6s1.setPosition(pos_6s);
				scoreLabel_6s1.setColor(ccGRAY);
				addChild(scoreLabel_6s1, 0);

				scoreLabel_6s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
						CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
				scoreLabel_6s.setPosition(
						scoreLabel_6s1.getPosition().x + 50,
						scoreLabel_6s1.getPosition().y);
				scoreLabel_6s.setColor(ccWHITE);
				addChild(scoreLabel_6s, 0);

			}// SIX TARGET

			// ************************************************************************************ //

			if( scoreTarget > 0 ) {

				CCLabel scoreLabel_4s1 = CCLabel.makeLabel(
						String.format("4's:", 0), lBox,
						lBoxAlignment, "phagspab.ttf", fontSize);
				scoreLabel_4s1.setPosition(pos_4s);
				scoreLabel_4s1.setColor(ccGRAY);
				addChild(scoreLabel_4s1, 0);

				scoreLabel_4s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
						CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
				scoreLabel_4s.setPosition(
						scoreLabel_4s1.getPosition().x + 50,
						scoreLabel_4s1.getPosition().y);
				scoreLabel_4s.setColor(ccWHITE);
				addChild(scoreLabel_4s, 0);

				CCLabel scoreLabel_6s1 = CCLabel.makeLabel(
						String.format("6's:", 0), lBox,
						lBoxAlignment, "phagspab.ttf", fontSize);
				scoreLabel_6s1.setPosition(pos_6s);
				scoreLabel_6s1.setColor(ccGRAY);
				addChild(scoreLabel_6s1, 0);

				scoreLabel_6s = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(50, fontSize),
						CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize);
				scoreLabel_6s.setPosition(
						scoreLabel_6s1.getPosition().x + 50,
						scoreLabel_6s1.getPosition().y);
				scoreLabel_6s.setColor(ccWHITE);
				addChild(scoreLabel_6s, 0);

				CCLabel pointLabel = CCLabel.makeLabel(
						String.format("Points:", 0), CGSize.make(60, fontSize),
						CCLabel.TextAlignment.RIGHT, "phagspab.ttf", fontSize-1);
				pointLabel.setPosition(pos_points);
				pointLabel.setColor(ccGRAY);
				addChild(pointLabel, 0);

				// The 100-wide box leaves room for larger point totals. The value sits 85 right of
				// the "Points:" caption.
				pointValueLabel = CCLabel.makeLabel(String.format("%d", 0), CGSize.make(100, 17),
						CCLabel.TextAlignment.LEFT, "phagspab.ttf", fontSize-1);
				pointValueLabel.setPosition(
						pointLabel.getPosition().x + 85,
						pointLabel.getPosition().y);
				pointValueLabel.setColor(ccWHITE);
				addChild(pointValueLabel, 0);

			}// SCORE TARGET
			
			if( ballTarget > 0 ) {

				// Shows balls faced against the target, starting at "0/" plus the target. It is
				// placed at the right column (205, 209 with the Challange anchor) and is hidden
				// straight away.
				ballsLabel = CCLabel.makeLabel(
						String.format("%d/%d", 0,ballTarget), rBox,
						rBoxAlignment, "phagspab.ttf", fontSize_s);
				ballsLabel.setPosition(X2, Y2);
				ballsLabel.setColor(fontColor);
				addChild(ballsLabel, 0);

			    ballsLabel.setVisible(false);
				
				// When only a ball target is set, boundary counts are still shown. These use the
				// 60-wide centred box placed 40 right of the caption, unlike the 50-wide
				// left-aligned one above.
				if( runTarget == 0 && fourTarget == 0 && sixTarget == 0 ) {

					CCLabel scoreLabel_4s1 = CCLabel.makeLabel(
							String.format("4's:", 0), lBox,
							lBoxAlignment, "phagspab.ttf", fontSize);
					scoreLabel_4s1.setPosition(pos_4s);
					scoreLabel_4s1.setColor(ccGRAY);
					addChild(scoreLabel_4s1, 0);

					scoreLabel_4s = CCLabel.makeLabel(String.format("%d", 0), rBox,
							rBoxAlignment, "phagspab.ttf", fontSize);
					scoreLabel_4s.setPosition(
							scoreLabel_4s1.getPosition().x + 40,
							scoreLabel_4s1.getPosition().y);
					scoreLabel_4s.setColor(ccWHITE);
					addChild(scoreLabel_4s, 0);

					CCLabel scoreLabel_6s1 = CCLabel.makeLabel(
							String.format("6's:", 0), lBox,
							lBoxAlignment, "phagspab.ttf", fontSize);
					scoreLabel_6s1.setPosition(pos_6s);
					scoreLabel_6s1.setColor(ccGRAY);
					addChild(scoreLabel_6s1, 0);

					scoreLabel_6s = CCLabel.makeLabel(String.format("%d", 0), rBox,
							rBoxAlignment, "phagspab.ttf", fontSize);
					scoreLabel_6s.setPosition(
							scoreLabel_6s1.getPosition().x + 40,
							scoreLabel_6s1.getPosition().y);
					scoreLabel_6s.setColor(ccWHITE);
					addChild(scoreLabel_6s, 0);

				}// NO AFTER SCORE SHOW
				
			}// BALL TARGET
			
		}//LEVEL
		
	}//drawScoreBoard()

}//GameLayer
