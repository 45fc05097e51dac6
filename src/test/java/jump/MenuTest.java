package jump;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

class MenuTest {

    @Test
    void aClickOnTheCharityBadgeOpensTheDonationPageAndElsewhereNothing() throws Exception {
        Jump jump = Started.onMenu();
        Path log = Path.of(System.getenv().getOrDefault("TMPDIR", "/tmp"), "stand-in-browser.log");
        Files.deleteIfExists(log);

        Started.click(jump, 300, 350);
        Started.click(jump, 400, 350);

        Started.waitFor(() -> Files.exists(log));
        Started.waitFor(() -> lines(log).size() > 0);
        assertEquals(List.of("stand-in browser opened http://www.gamesforchange.org/donate-now/"), lines(log));
    }

    private static List<String> lines(Path log) {
        try {
            return Files.readAllLines(log);
        } catch (java.io.IOException e) {
            return List.of();
        }
    }
}
