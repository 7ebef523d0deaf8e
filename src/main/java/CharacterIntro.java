/*
 * Shows intro text over the menu background. After a first key press or tap, it pans a figure
 * image, chosen by gender, part and the ugly flag, across the screen and back, then moves to the
 * splash screen. The constructor picks the image and works out how far it must travel and how long
 * each pass takes. render turns the time since the start press into pan offsets. onShow starts a
 * thread that calls reset() whenever GameCanvas.painted is true, until onHide sets stopped.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class CharacterIntro extends Screen implements Runnable {
    /**
     * Milliseconds for one pass from rest to full travel; the return pass takes the same time
     * again.
     */
    private int revealDuration;
    private ResourceLoader menuBackground;
    private ResourceLoader acceptButton;
    private ResourceLoader figureImage;
    private int offsetX;
    private int offsetY;
    /**
     * Pixels the image must move for its far edge to meet the screen edge; negative when the image
     * is smaller than the screen.
     */
    private int travelY;
    private int travelX;
    private String[] textLines;
    private Sprite figureSprite;
    private long startTime;
    private boolean started;
    private boolean stopped;

    public CharacterIntro(final int gender, final int part, final boolean ugly) {
        started = false;
        this.revealDuration = 15000;
        this.menuBackground = ResourceLoader.load("menu_background");
        this.acceptButton = ResourceLoader.load("accept");
        this.textLines = TextWrapper.wrap(Strings.get(14), Main.textRenderer, GameCanvas.getInstance().getWidth() * 9 / 10);
        // Gender 1 picks the male images and any other value the female ones; part 2 picks arm or
        // shoulder, 1 picks belly, and anything else picks chest.
        if (gender == 1){ //MALE
            if (ugly) {
                if (part == 2) {
                    this.figureImage = ResourceLoader.load("ugly-man-arm");
                }
                else if (part == 1) {
                    this.figureImage = ResourceLoader.load("ugly-man-belly");
                }
                else {
                    this.figureImage = ResourceLoader.load("ugly-man-chest");
                }
            }
            else if (part == 2) {
                this.figureImage = ResourceLoader.load("sexy_man_arm");
            }
            else if (part == 1) {
                this.figureImage = ResourceLoader.load("sexy_man_belly");
            }
            else {
                this.figureImage = ResourceLoader.load("sexy_man_chest");
            }
        }
        else if (ugly) {
            if (part == 2) {
                this.figureImage = ResourceLoader.load("ugly_women_shoulder");
            }
            else if (part == 1) {
                this.figureImage = ResourceLoader.load("ugly_women_belly");
            }
            else {
                this.figureImage = ResourceLoader.load("ugly_women_chest");
            }
        }
        else if (part == 2) {
            this.figureImage = ResourceLoader.load("sexy-women-showlder");
        }
        else if (part == 1) {
            this.figureImage = ResourceLoader.load("sexy-women-belly");
        }
        else {
            this.figureImage = ResourceLoader.load("sexy-women-chest");
        }
        this.travelY = this.figureImage.getImage().getHeight() - GameCanvas.getInstance().getHeight();
        this.travelX = this.figureImage.getImage().getWidth() - GameCanvas.getInstance().getWidth();
        // For parts other than 2, a mirrored copy (transform 2 is Sprite.TRANS_MIRROR) sits right
        // of the image, so the horizontal travel uses double the width.
        if (part != 2) {
            this.figureSprite = new Sprite(this.figureImage.getImage());
            this.figureSprite.setTransform(2);
            this.travelX = (this.figureImage.getImage().getWidth() << 1) - GameCanvas.getInstance().getWidth();
        }
        // Scales the base 15000 ms by the larger travel: 200 px across gives 15000*200/1000 = 3000
        // ms, and 400 px down gives 15000*400/2000 = 3000 ms.
        if (this.travelX > this.travelY) {
            this.revealDuration = this.revealDuration * this.travelX / 1000;
        }
        else {
            this.revealDuration = this.revealDuration * this.travelY / 2000;
        }
        // An image that fits the screen has nothing to pan, so it keeps the unscaled duration.
        if (this.revealDuration <= 0) {
            this.revealDuration = 15000;
        }
        // On these four screen sizes, when travel is mostly horizontal, the image starts shifted
        // by a third of its travel and pans two thirds further. For example, travelX 90 gives
        // offsetX 30 and travelX 150, so x runs from 30 to -120, and the duration grows by 5/3.
        if (((GameCanvas.getInstance().getWidth() == 128 && GameCanvas.getInstance().getHeight() == 128) || (GameCanvas.getInstance().getWidth() == 208 && GameCanvas.getInstance().getHeight() == 208) || (GameCanvas.getInstance().getWidth() == 220 && GameCanvas.getInstance().getHeight() == 176) || (GameCanvas.getInstance().getWidth() == 320 && GameCanvas.getInstance().getHeight() == 200)) && this.travelX > this.travelY) {
            this.offsetY = this.travelY / 3;
            this.offsetX = this.travelX / 3;
            this.travelY += this.offsetY << 1;
            this.travelX += this.offsetX << 1;
            this.revealDuration = this.revealDuration * 5 / 3;
        }
    }

    public final void onKeyPressed(final int n) {
        // The first press only starts the pan timer; any later press switches to the splash
        // screen.
        if (!this.started) {
            this.started = true;
            this.startTime = System.currentTimeMillis();
        }
        else {
            GameCanvas.setScreen(Main.splashScreen);
        }
    }

    public final void onPointerReleased(final int n, final int n2) {
		onKeyPressed(0);
    }

    public final void render(final Graphics graphics) {
        if (!this.started) {
            graphics.drawImage(this.menuBackground.getImage(), 0, 0, 20);
            Main.textRenderer.drawText(graphics, this.textLines, GameCanvas.getInstance().getWidth() >> 1, GameCanvas.getInstance().getHeight() >> 1, 3, 0, this.textLines.length);
            return;
        }
        if (this.revealDuration << 1 <= System.currentTimeMillis() - this.startTime) {
            this.onKeyPressed(0);
        }
        final int elapsed = (int)(System.currentTimeMillis() - this.startTime);
        // Clamps negative travel, so an image smaller than the screen stays still at its offset.
        if (this.travelY < 0) {
            this.travelY = 0;
        }
        if (this.travelX < 0) {
            this.travelX = 0;
        }
        // Covers the return pass. With travelX 200 and duration 3000, panX is -100 at 4500 ms and
        // 0 at 6000 ms. The branch below replaces this during the first pass, giving -100 at 1500
        // ms.
        int panX = -Math.max(0, this.travelX - this.travelX * (elapsed - this.revealDuration) / this.revealDuration);
        int panY = -Math.max(0, this.travelY - this.travelY * (elapsed - this.revealDuration) / this.revealDuration);
        if (elapsed < this.revealDuration) {
            panX = -Math.min(this.travelX, this.travelX * elapsed / this.revealDuration);
            panY = -Math.min(this.travelY, this.travelY * elapsed / this.revealDuration);
        }
        graphics.setColor(0);
        graphics.fillRect(0, 0, GameCanvas.getInstance().getWidth(), GameCanvas.getInstance().getHeight());
        graphics.drawImage(this.figureImage.getImage(), panX + this.offsetX, panY + this.offsetY, 20);
        if (this.figureSprite != null) {
            // Places the mirror exactly one image width to the right, so the two halves join.
            this.figureSprite.setPosition(panX + this.offsetX + this.figureImage.getImage().getWidth(), panY + this.offsetY);
            this.figureSprite.paint(graphics);
        }
        if (elapsed >= this.revealDuration << 1) {
            // Anchor 36 is BOTTOM|LEFT, which pins the button to the lower-left corner.
            graphics.drawImage(this.acceptButton.getImage(), 0, GameCanvas.getInstance().getHeight(), 36);
        }
    }

    public final void onShow() {
        // Cleared before the thread starts, otherwise a screen shown again after onHide would end
        // its loop at once.
        this.stopped = false;
        new Thread(this).start();
    }

    public final void onHide() {
        this.stopped = true;
    }

    public final void run() {
		try {
			// Polls every 10 ms while painted is false, and ends once onHide() is called.
			while(!this.stopped) {
				while(!GameCanvas.painted) {
					Thread.sleep(10L);
				}
				reset();
			}
		}
		catch (Exception ex) {
			
		}
    }
}
