/*
 * Calls OutputFilter's recording methods with no drawing: a stop before any start, a start into a
 * path that does not exist yet, and two stops in a row must all finish without an exception.
 */
package recorder;

import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** GL never draws here: the test covers the encoder and file side of start and stop. */
@RunWith(RobolectricTestRunner.class)
public class OutputFilterTest {

    @Test
    public void startWritesToThePathAndStopFinishesEvenWhenIdle() throws Exception {
        File movie = File.createTempFile("clip", ".mp4");
        // The temp file is deleted first, so the exists() check that follows shows startRecording
        // created it.
        movie.delete();
        OutputFilter recorder = new OutputFilter();
        recorder.stopRecording();
        recorder.startRecording(movie.getAbsolutePath(), 721, 1281);
        assertTrue(movie.exists());
        recorder.stopRecording();
        recorder.stopRecording();
    }
}
