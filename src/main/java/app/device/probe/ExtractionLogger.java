// The log sink handed to NativeLoader.Extractor; the extractor only requires it to be there.
package app.device.probe;

public class ExtractionLogger {
}
