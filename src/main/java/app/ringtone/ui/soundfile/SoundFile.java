package app.ringtone.ui.soundfile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.decoder.SampleBuffer;

/**
 * An MP3 file read frame by frame: one frame is one MPEG frame. It keeps each frame's byte offset
 * and a gain (RMS of the decoded samples, 0..255) for the waveform.
 */
public class SoundFile {
    public interface ProgressListener {
        boolean reportProgress(double fraction);
    }

    private File file;
    private int sampleRate, samplesPerFrame, numFrames;
    private int[] frameGains = new int[64];
    private int[] offsets = new int[65];

    /** Null for a file that is not .mp3; IOException when it can't be read or holds no frames. */
    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        if (!path.toLowerCase().endsWith(".mp3"))
            return null;
        SoundFile soundFile = new SoundFile();
        soundFile.file = new File(path);
        try (InputStream in = new BufferedInputStream(new FileInputStream(soundFile.file))) {
            if (!soundFile.read(in, listener))
                return null;
        } catch (JavaLayerException | RuntimeException e) {
            throw new IOException("Can't decode " + path, e);
        }
        if (soundFile.numFrames == 0)
            throw new IOException("No MPEG frames in " + path);
        return soundFile;
    }

    private boolean read(InputStream in, ProgressListener listener) throws JavaLayerException {
        Bitstream bitstream = new Bitstream(in);
        Decoder decoder = new Decoder();
        long length = file.length();
        int offset = bitstream.header_pos();
        Header header;
        while ((header = bitstream.readFrame()) != null) {
            if (numFrames == 0) {
                sampleRate = header.frequency();
                samplesPerFrame = header.layer() == 1 ? 384 : header.layer() == 3 && header.version() != Header.MPEG1 ? 576 : 1152;
            }
            SampleBuffer samples = (SampleBuffer) decoder.decodeFrame(header, bitstream);
            short[] buffer = samples.getBuffer();
            int count = samples.getBufferLength();
            double sum = 0;
            for (int i = 0; i < count; i++)
                sum += (double) buffer[i] * buffer[i];
            if (numFrames + 1 >= offsets.length) {
                frameGains = java.util.Arrays.copyOf(frameGains, numFrames * 2);
                offsets = java.util.Arrays.copyOf(offsets, numFrames * 2 + 1);
            }
            frameGains[numFrames] = Math.min(255, (int) (Math.sqrt(sum / Math.max(1, count)) / 128));
            offsets[numFrames] = offset;
            offset += header.calculate_framesize() + 4;
            offsets[++numFrames] = offset;
            bitstream.closeFrame();
            if (listener != null && !listener.reportProgress((double) offset / length))
                return false;
        }
        return true;
    }

    public String getFileType() {
        return "MP3";
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    /** kbps over the whole file. */
    public int getAverageBitrate() {
        double seconds = (double) numFrames * samplesPerFrame / sampleRate;
        return (int) (file.length() * 8 / seconds / 1000);
    }

    /** Where the frame starts in the file; a frame past the end gives the end of the last frame. */
    public int frameToByteOffset(int frame) {
        return offsets[Math.max(0, Math.min(frame, numFrames))];
    }

    /** Writes the frames [startFrame, startFrame + frameCount) as they are, so the cut is an MP3 too. */
    public void writeFile(File out, int startFrame, int frameCount) throws IOException {
        int start = frameToByteOffset(startFrame);
        byte[] bytes = new byte[Math.max(0, frameToByteOffset(startFrame + frameCount) - start)];
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream os = new FileOutputStream(out)) {
            in.seek(start);
            in.readFully(bytes);
            os.write(bytes);
        }
    }
}
