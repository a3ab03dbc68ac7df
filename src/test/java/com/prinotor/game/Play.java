package com.prinotor.game;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: plays the steps file named by -Dsteps, one step a line, and prints a line
 * after each step. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        GameDriver game = new GameDriver();
        // Prints the starting state before any step runs.
        System.out.println("start | " + game.status());
        for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")), StandardCharsets.UTF_8)) {
            // Blank lines and lines starting with # are skipped.
            if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                System.out.println(game.run(line));
            }
        }
    }
}
