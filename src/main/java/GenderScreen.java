/*
 * Lets the user pick a body part for the chosen gender, then opens CharacterIntro with that gender
 * and part.
 */
import java.util.Random;

public final class GenderScreen extends ListScreen {

    private static Random random = new Random();
    private boolean man;

    /**
     * The list index is the body part: Main.BODY_PART_CHEST, BELLY or ARM.
     */
    public GenderScreen(boolean man) {
        super(new String[] {Strings.get(7), Strings.get(8), Strings.get(9)}, Strings.get(10));
        this.man = man;
    }

    protected final void select(int part) {
        // The third argument is a coin flip from the shared Random; ScanTest maps true to the ugly
        // figure.
        GameCanvas.setScreen(new CharacterIntro(man ? Main.GENDER_MAN : Main.GENDER_WOMAN, part, random.nextInt(2) == 0));
    }
}
