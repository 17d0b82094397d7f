package in.pelravex.lending.creditline.data;

/**
 * Interface abstracting local data access for the credit line repository.
 */

public interface LocalDataSource {
}
