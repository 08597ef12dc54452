package uk.co.alviro.android.dataclasses;

public interface InitialResponse {
   /**
    * Returns Object, so callers must cast to the concrete payload type.
    */
   Object getData();
}
