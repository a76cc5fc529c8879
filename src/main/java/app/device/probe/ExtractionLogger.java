package app.device.probe;

/**
 * The log sink handed to NativeLoader.Extractor; the extractor only requires it to be there.
 */
public class ExtractionLogger {
}
