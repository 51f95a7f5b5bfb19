package datasource;

/** The source a manifest is read from; passed through to the parser as is. */
public interface DataReader {}
