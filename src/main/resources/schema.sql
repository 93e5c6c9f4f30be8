-- Tables of the TMC web UI; safe to load again over an existing database.

CREATE TABLE IF NOT EXISTS location_hazard (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	hazard_code VARCHAR(8) NOT NULL,
	latitude DOUBLE NOT NULL,
	longitude DOUBLE NOT NULL
);

CREATE TABLE IF NOT EXISTS vehicle_wallet (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	vin VARCHAR(32) NOT NULL,
	charge_type VARCHAR(64),
	charge_per_unit DOUBLE,
	distance_travelled DOUBLE,
	total_amount DOUBLE,
	is_deleted BOOLEAN NOT NULL DEFAULT FALSE
);

CREATE TABLE IF NOT EXISTS vms_attributes (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	priority INT NOT NULL,
	is_deleted BOOLEAN NOT NULL DEFAULT FALSE
);

CREATE TABLE IF NOT EXISTS vms_message (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	vin VARCHAR(32),
	msg TEXT,
	attribute_id BIGINT,
	create_timestamp DATETIME,
	update_timestamp DATETIME,
	is_deleted BOOLEAN NOT NULL DEFAULT FALSE,
	FOREIGN KEY (attribute_id) REFERENCES vms_attributes (id)
);

CREATE TABLE IF NOT EXISTS vehicle_location (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	vin VARCHAR(32) NOT NULL,
	latitude DOUBLE NOT NULL,
	longitude DOUBLE NOT NULL,
	recorded_at DATETIME NOT NULL
);
